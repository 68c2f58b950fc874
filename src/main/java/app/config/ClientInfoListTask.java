package app.config;

import com.anchorfree.partner.api.ClientInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClientInfoListTask implements Callable<List<ClientInfo>> {
    public final SdkComponent sessionState;

    public ClientInfoListTask(SdkComponent sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public final List<ClientInfo> call() {
        SdkComponent sessionState = this.sessionState;
        List arrayList = new ArrayList();
        for (Object obj : sessionState.preferences.findKeys("sdk:config:extra:client")) {
            String str = (String) obj;
            ClientInfo clientInfo = sessionState.gson.fromJson(sessionState.preferences.getString(str, ""), ClientInfo.class);
            if (clientInfo != null) {
                arrayList.add(clientInfo);
            }
        }
        return (List<ClientInfo>) arrayList;
    }
}
