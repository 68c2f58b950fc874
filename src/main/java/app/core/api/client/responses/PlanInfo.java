/*
 * Gson maps the JSON key access_token onto accessToken, and DisconnectStep copies it to the
 * engine.
 */
package app.core.api.client.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a sign-in: the access token that later requests carry.
 */
public class PlanInfo {
    @SerializedName("access_token")
    public String accessToken;
}
