/*
 * Builds and caches a single Retrofit client for the EOMS API, taking its host from the app
 * factory's service configuration. The component id set by setComponentId, or a built-in default,
 * selects the config bean. initUrl resolves the host into a static field, and getApi builds the
 * client from that host on first use. Each request carries an sdp-app-id header read from the
 * app's app.json. All state is static, so one host and one client serve the whole process.
 */
package nd.sdp.elearning.studytasks.request.eoms;

import android.text.TextUtils;
import android.util.Log;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.sdp.android.uc.client.UcOkClient;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;

import java.util.Map;

import nd.sdp.elearning.studytasks.request.common.JsonConverter;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class EomsService {

    private static final String EOMS_HOST = "eoms_host";
    private static final String FORMAL_URL = "https://eoms-api.example";
    private static final String COMPONENT_ID = "com.nd.sdp.component.ele-compulsory-learning-business";
    /**
     * Set by setComponentId; if it is empty when initUrl runs, COMPONENT_ID is written here and
     * kept.
     */
    private static String componentId;
    private static String mUrl;
    private static EomsApi sApi;
    private static String sdpAppId;

    private EomsService() {
    }

    public static void setComponentId(String componentId) {
        EomsService.componentId = componentId;
    }

    public static void initUrl() {
        if (TextUtils.isEmpty(componentId)) {
            componentId = COMPONENT_ID;
        }
        initUrl(componentId);
    }

    public static void initUrl(String componentId) {
        IConfigBean iConfigBean = getServiceBean(componentId);
        if (iConfigBean != null) {
            // getProperty falls back to FORMAL_URL when eoms_host is absent; when there is no bean
            // at all, mUrl keeps its previous value.
            mUrl = iConfigBean.getProperty(EOMS_HOST, FORMAL_URL);
            Log.d("EmosService", "value:" + mUrl);
        }
        // Covers both a missing bean on the first run and a config value that is empty.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = FORMAL_URL;
        }
    }

    public static EomsApi getApi() {
        // The endpoint is fixed when the client is built, so a later initUrl call does not change
        // where an existing client sends requests.
        if (sApi == null) {
            if (TextUtils.isEmpty(mUrl)) {
                initUrl();
            }
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(mUrl)
                    .setClient(new UcOkClient())
                    .setConverter(new JsonConverter(ObjectMapperUtils.getMapperInstance()))
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade request) {
                            // The app id is read on the first request and cached in a static
                            // field; it is looked up again only while it stays empty.
                            if (TextUtils.isEmpty(sdpAppId)) {
                                Map<String, Object> rawData = AppFactory
                                        .instance().getJsonFactory().getMapByPath("/app/app.json");
                                sdpAppId = (String) rawData.get("appid");
                            }
                            request.addHeader("sdp-app-id", sdpAppId);
                        }
                    })
                    .build();
            sApi = restAdapter.create(EomsApi.class);
        }
        return sApi;
    }

    private static IConfigBean getServiceBean(String componentId) {
        IConfigManager manager = AppFactory.instance().getConfigManager();
        IConfigBean configBean = manager.getServiceBean(componentId);
        return configBean;
    }
}
