/*
 * Rebuilds the list of extra clients kept in preferences: every key found for the client prefix is
 * read as JSON and parsed into a ClientInfo.
 */
package app.config;

import com.anchorfree.partner.api.ClientInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClientInfoListTask implements Callable<List<ClientInfo>> {
    public final SdkComponent component;

    public ClientInfoListTask(SdkComponent component) {
        this.component = component;
    }

    @Override
    public final List<ClientInfo> call() {
        List<ClientInfo> clients = new ArrayList<>();
        for (String key : component.preferences.findKeys("sdk:config:extra:client")) {
            ClientInfo clientInfo = component.gson.fromJson(component.preferences.getString(key, ""), ClientInfo.class);
            // Gson yields null for the empty-string default, so a key with no stored value is
            // skipped rather than adding a null entry to the list.
            if (clientInfo != null) {
                clients.add(clientInfo);
            }
        }
        return clients;
    }
}
