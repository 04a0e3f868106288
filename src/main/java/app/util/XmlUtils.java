/*
 * Helpers for building a DOM request document: create an empty document, add its root, and append
 * child elements holding text, either copying the value into a log buffer or storing an encoded
 * password under VerifyCode.
 */
package app.util;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlUtils {

    public static Document createDocument() {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        try {
            builder = builderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            AppLogger.log("newDocumentBuilder报错：" + e);
            // Callers get null when no DocumentBuilder can be configured and must check for it
            // before use.
            return null;
        }
        return builder.newDocument();
    }

    /**
     * The new element is appended as the document root, and DOM allows only one root, so call this
     * once per document.
     */
    public static Element createElement(Document doc, String rootName) {
        Element node = doc.createElement(rootName);
        doc.appendChild(node);
        return node;
    }

    public static void appendTextElement(Document doc, Element element, String key, String value) {
        Element e = doc.createElement(key);
        e.appendChild(doc.createTextNode(value));
        element.appendChild(e);
    }

    public static void appendTextElementAndLog(Document doc, Element element, String key, String value, StringBuffer logA) {
        Element e = doc.createElement(key);
        e.appendChild(doc.createTextNode(value));
        element.appendChild(e);
        // Only the value is appended to logA, with no key or separator; two calls with 12 and AB
        // leave 12AB.
        logA.append(value);
    }

    public static void appendVerifyCode(Document doc, Element element, String password) {
        Element e = doc.createElement("VerifyCode");
        // The text is whatever PasswordEncoder.encode returns for password; this method does not
        // write the raw password.
        e.appendChild(doc.createTextNode(PasswordEncoder.encode(password)));
        element.appendChild(e);
    }
}
