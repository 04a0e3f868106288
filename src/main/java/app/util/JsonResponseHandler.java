/*
 * Relays replies from the asynchronous branch of XmlRequestClient.postXml to a ResponseCallback:
 * failures pass through unchanged, while a 200 body is logged, parsed as a JSONObject and
 * delivered, or reported as a failure if it does not parse.
 */
package app.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler extends AsyncHttpResponseHandler
{

	private final ResponseCallback	callback;

	final XmlRequestClient		owner;

	JsonResponseHandler(XmlRequestClient owner, ResponseCallback handler)
	{
		this.owner = owner;
		this.callback = handler;
	}

	@Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    	callback.onFailure(statusCode, headers, responseBody, error);
    }

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Any other success status reaches neither callback method.
		if (statusCode == 200)
		{
			String json = new String(responseBody);
			Logger.log("receivejson", json);
			JSONObject obj;
			try
			{
				obj = new JSONObject(json);
				callback.onSuccess(obj);
			}
			catch (JSONException e)
			{
				callback.onFailure(statusCode, null, null, null);
			}
		}
	}
}
