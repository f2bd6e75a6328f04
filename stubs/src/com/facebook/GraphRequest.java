// Stand-in for the Facebook SDK's GraphRequest: answers "/me" locally for the account the system
// property stub.facebook.account names ("first_name,last_name,email,id"), with the fields asked for
// in the "fields" parameter (id, name, first_name, last_name, email; "id,name" when none is given).
// A token for any other user, or no account set, gives a null object and an error, as the Graph API would.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public static final String PROPERTY_ACCOUNT = "stub.facebook.account";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The account set in the property as {first_name, last_name, email, id}, or null. */
    public static String[] configuredAccount() {
        String property = System.getProperty(PROPERTY_ACCOUNT);
        if (property == null) {
            return null;
        }
        String[] parts = property.split(",");
        if (parts.length != 4) {
            return null;
        }
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    public void executeAsync() {
        JSONObject me = null;
        String error = null;
        String[] account = configuredAccount();
        if (accessToken == null || account == null || !account[3].equals(accessToken.getUserId())) {
            error = "{HttpStatus: 400, errorCode: 190, errorType: OAuthException, errorMessage: Invalid OAuth access token.}";
        } else {
            String fields = parameters.getString("fields", "id,name");
            try {
                me = new JSONObject();
                for (String field : fields.split(",")) {
                    switch (field.trim()) {
                        case "id": me.put("id", account[3]); break;
                        case "name": me.put("name", account[0] + " " + account[1]); break;
                        case "first_name": me.put("first_name", account[0]); break;
                        case "last_name": me.put("last_name", account[1]); break;
                        case "email": me.put("email", account[2]); break;
                        default: break;
                    }
                }
            } catch (JSONException e) {
                me = null;
                error = e.toString();
            }
        }
        final JSONObject object = me;
        final GraphResponse response = new GraphResponse(me, error);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, response));
    }
}
