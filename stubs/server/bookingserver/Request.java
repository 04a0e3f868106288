package bookingserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** One parsed request of the booking server stand-in: the method, its XML and the caller. */
public class Request {

	public final BookingServer server;
	/** The root element's name, e.g. M_Login_1_0. */
	public final String method;
	/** The request XML, for nested fields. */
	public final Element root;
	/** The fields of M_Identity_1_0; empty when the app sent none. */
	public final Map<String, String> identity;
	/** The request's top-level fields, by element name. */
	public final Map<String, String> fields;
	/** The logged-in user, for methods registered with identity. */
	public JsonObject user;

	Request(BookingServer server, String method, Element root, Map<String, String> identity) {
		this.server = server;
		this.method = method;
		this.root = root;
		this.identity = identity;
		this.fields = children(root);
	}

	/** A top-level field's text, or "" when it is missing. */
	public String field(String name) {
		String value = fields.get(name);
		return value == null ? "" : value.trim();
	}

	/** Child element name to its text; the first of several with one name wins. */
	static Map<String, String> children(Element element) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && !map.containsKey(n.getNodeName())) {
				map.put(n.getNodeName(), n.getTextContent());
			}
		}
		return map;
	}
}
