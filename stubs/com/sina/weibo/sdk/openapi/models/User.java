/*
 * Stand-in for the Weibo open API User model: the fields the app reads from a Weibo profile.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String id;
    public String name;
    public String gender;
    public String avatar_large;

    /**
     * The user in a Weibo profile JSON text, or null when the text is not a JSON object.
     */
    public static User parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            user.id = json.optString("id", "");
            user.name = json.optString("name", "");
            user.gender = json.optString("gender", "");
            user.avatar_large = json.optString("avatar_large", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
