/*
 * Relays replies from the SyncHttpClient branch of XmlRequestClient.postXml, taken when timeout is
 * non-zero, to a ResponseCallback, parsing a 200 body into a JSONObject.
 */
package app.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler2 extends AsyncHttpResponseHandler
{

	private final ResponseCallback	callback;

	final XmlRequestClient		owner;

	JsonResponseHandler2(XmlRequestClient owner, ResponseCallback handler)
	{
		this.owner = owner;
		this.callback = handler;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	{
		callback.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		if (statusCode == 200)
		{
			// Decodes with the platform default charset before logging and parsing.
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
				// Unparseable JSON reaches onFailure with status 200 and null headers, body and
				// error.
				callback.onFailure(statusCode, null, null, null);
			}
		}
	}
}
