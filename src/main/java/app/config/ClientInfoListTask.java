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
        SdkComponent component = this.component;
        List arrayList = new ArrayList();
        for (Object obj : component.preferences.findKeys("sdk:config:extra:client")) {
            String str = (String) obj;
            ClientInfo clientInfo = component.gson.fromJson(component.preferences.getString(str, ""), ClientInfo.class);
            if (clientInfo != null) {
                arrayList.add(clientInfo);
            }
        }
        return (List<ClientInfo>) arrayList;
    }
}
