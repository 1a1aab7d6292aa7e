/*
 * A demo screen for the collections module. It stacks one button per action into a root layout,
 * and each click sends a request through AppFactory: opening a page by URI, firing an event
 * without reading a reply, calling a sync event off the main thread and reading its result on the
 * main thread, or starting a local activity by Intent. onCreate must assign rootLayout before any
 * button is built, and it calls registerObservers last. Two members hold shared state: rootLayout,
 * used by every createButton call, and favId, written by the key-value observer and read by the
 * delete-text button.
 */
package com.nd.module_collections;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.module_collections.ui.activity.CollectionsTagActivity;
import com.nd.module_collections.ui.activity.test.DictionarySupportTestActivity;
import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each button's listener is an anonymous class with its own instance initializer. The
 * Boolean.FALSE branch in each initializer unboxes to false, so like the one in the constructor it
 * never prints. Apart from that branch, listeners only build a MapScriptable of string keys and
 * hand it to AppFactory or an Rx chain.
 */
public class MainActivity extends CommonBaseCompatActivity {

    /**
     * Null until onCreate finds it in activity_main, and createButton calls addView on it without
     * a check. Calling createButton before that assignment throws a NullPointerException.
     */
    private ViewGroup rootLayout;

    /**
     * Android creates activities through a public no-argument constructor, so this must stay
     * public and take no parameters.
     */
    public MainActivity() {
        // Never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Creates a button, appends it to rootLayout and returns it so the caller can chain
     * setOnClickListener. Buttons appear in the order of the calls in onCreate, because addView
     * with no index appends after the last child.
     */
    private Button createButton(Context context, String name) {
        Button button = new Button(context);

        // The width matches the root and the height fits the label. These LinearLayout parameters
        // assume rootLayout is a LinearLayout or accepts its layout params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(button, layoutParams);

        button.setText(name);
        return button;
    }

    /**
     * Id of the last favorite reported through the add_fav key. It is null until the first
     * successful parse in that observer, and the delete-text button sends whatever value it holds
     * at click time.
     */
    private String favId;

    /**
     * Looks up the key-value provider registered under the module's id and attaches one observer
     * to add_fav and one to del_fav. Only the add_fav observer changes state, by storing the
     * parsed fav_id into favId.
     */
    public void registerObservers() {
        // The Log.e on the next line only traces the provider reference. It logs at error level,
        // so it shows under default logcat filters.
        IKvDataProvider returnValue = AppFactory.instance().getDataCenter().getKvProvider("com.nd.module_collections");
        Log.e("35hwm", "returnValue=" + returnValue);
        // When no provider exists for that id, nothing is registered, and favId stays null for the
        // life of the activity.
        if (returnValue != null) {
            // Called with the key and its new string value whenever add_fav changes in the
            // provider.
            returnValue.addObserver("add_fav", new IKvDataObserver() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onChange(KvDataProviderBase kvDataProvider, String key, String newValue) {
                    Log.e("35hwm", "key=" + key + "   value=" + newValue);
                    try {
                        // The new value must be a JSON object text. For example,
                        // {"fav_id":"19085"} leaves favId as "19085".
                        JSONObject jsonObject = new JSONObject(newValue);
                        // JSONObject.get throws JSONException when fav_id is absent. The cast to
                        // String requires that the value be a JSON string rather than a number.
                        favId = (String) jsonObject.get("fav_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The del_fav observer only logs the key and value. It does not touch favId.
            returnValue.addObserver("del_fav", new IKvDataObserver() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onChange(KvDataProviderBase kvDataProvider, String key, String newValue) {
                    Log.e("35hwm", "key=" + key + "   value=" + newValue);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must stay in this order: the superclass setup, then the layout inflation, then
        // the lookup of rootLayout, then all createButton calls, which need rootLayout set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootLayout = (ViewGroup) findViewById(R.id.rootLayout);

        // Opens the collections main page by its cmp URI through AppFactory rather than by an
        // Intent.
        this.createButton(this, "收藏列表")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // MainActivity.this is the context, because inside the anonymous listener
                        // plain this is the listener.
                        AppFactory.instance().goPage(MainActivity.this, "cmp://com.nd.social.collection/collection_main_page");
                    }
                });

        this.createButton(this, "收藏文字")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Builds a TEXT favorite. The tags value is a String array rather than a
                        // single string, so the handler receives all three labels in one entry.
                        MapScriptable params = new MapScriptable();
                        params.put("text", "This is a text");
                        params.put("icon", "http://cs.example/v0.1/static/preproduction_content_cscommon/avatar/2107149139/2107149139.jpg?size=80");
                        params.put("title", "title2107149139");
                        params.put("content_type", "TEXT");
                        params.put("source_id", "com.nd.social.im_14243646_1");
                        params.put("tags", new String[]{"测试标签1", "测试标签2", "测试标签3"});
                        // triggerEvent is used here without a return value, so this click never
                        // sees whether the save succeeded.
                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_save_event", params);
                    }
                });

        this.createButton(this, "跨组件访问（收藏文字）")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View view) {

                        // Same payload as the save-text button except the title, sent under the
                        // collection_add_event_sync_new event name.
                        MapScriptable params = new MapScriptable();
                        params.put("text", "This is a text");
                        params.put("icon", "http://cs.example/v0.1/static/preproduction_content_cscommon/avatar/2107149139/2107149139.jpg?size=80");
                        params.put("title", "2107149139");
                        params.put("content_type", "TEXT");
                        params.put("source_id", "com.nd.social.im_14243646_1");
                        params.put("tags", new String[]{"测试标签1", "测试标签2", "测试标签3"});
                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_add_event_sync_new", params);

                    }
                });

        this.createButton(this, "跨组件访问（删除文字）")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Sends favId exactly as it stands. Before any add_fav update arrives, the
                        // map holds fav_id mapped to null.
                        MapScriptable params = new MapScriptable();
                        params.put("fav_id", favId);
                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_delete_event_sync_new", params);
                    }
                });

        this.createButton(this, " 根据标签查询收藏列表")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Same main page as the first button, with the query parameter tag=2
                        // appended to the URI.
                        AppFactory.instance().goPage(MainActivity.this, "cmp://com.nd.social.collection/collection_main_page?tag=2");
                    }
                });

        this.createButton(this, " 移除收藏标签")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // params and activity are final locals so the anonymous OnSubscribe can
                        // capture them. The fav_id and tag values are fixed here, not taken from
                        // favId.
                        final MapScriptable params = new MapScriptable();
                        params.put("fav_id", "19085");
                        params.put("tag", "测试标签1");
                        final MainActivity activity = MainActivity.this;
                        // The OnSubscribe body runs on the io scheduler because of subscribeOn
                        // below. Events are delivered on the main thread because of observeOn.
                        Observable.create(new Observable.OnSubscribe<MapScriptable[]>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Subscriber<? super MapScriptable[]> subscriber) {
                                // Skips the call entirely when the subscriber has already
                                // unsubscribed before the work starts.
                                if (!subscriber.isUnsubscribed()) {
                                    MapScriptable[] result = null;
                                    try {
                                        // A thrown exception is printed and passed to onError. The
                                        // return then stops the chain, so onNext and onCompleted
                                        // are not sent after an error.
                                        result = AppFactory.instance().triggerEventSync(activity, "remove_favorite_tag_event", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                        return;
                                    }
                                    // The result array is passed on even when it is null, and this
                                    // subscriber's onNext ignores it.
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                }
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<MapScriptable[]>() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(MapScriptable[] result) {

                                    }
                                });

                    }
                });


        this.createButton(this, " 获取标签列表")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // The params map is sent empty. The Thread keeps triggerEventSync off the
                        // main thread, but no Rx chain carries its result back.
                        final MapScriptable params = new MapScriptable();
                        final MainActivity activity = MainActivity.this;
                        Thread thread = new Thread(new Runnable() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void run() {
                                // The returned array is discarded, and any exception ends only
                                // this background thread.
                                AppFactory.instance().triggerEventSync(activity, "get_tag_list_event", params);
                            }
                        });
                        thread.start();
                    }
                });



        this.createButton(this, "上传Link(图片以http形式)")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {

                        // A LINK favorite whose image is given as an http url, with size and
                        // dimensions sent as the string "0".
                        MapScriptable params = new MapScriptable();

                        params.put("img_size",        "0");
                        params.put("title",           "粉丝134267");
                        params.put("text",            "自动化测试专用图文素材");
                        params.put("source_id",       "com.nd.social.im_3317941_137");
                        params.put("link",            "http://shorturl.example/yeeame");
                        params.put("img_height",      "0");
                        params.put("img_width",       "0");
                        params.put("content_type",    "LINK");
                        params.put("url",             "http://cs.example/v0.1/realUrl?dentryId=e206d268-dba1-4048-bad7-eaf05fec4668&size=120");

                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_save_event", params);
                    }
                });

        this.createButton(this, "上传Link(图片以http形式，sync)")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Same payload as the previous button plus link_title. It runs on a new
                        // thread, and the first result map is sent back to the main thread.
                        Observable.create(new Observable.OnSubscribe<MapScriptable>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Subscriber<? super MapScriptable> subscriber) {

                                MapScriptable params = new MapScriptable();
                                params.put("img_size", "0");
                                params.put("title", "粉丝134267");
                                params.put("text", "自动化测试专用图文素材");
                                params.put("source_id", "com.nd.social.im_3317941_137");
                                params.put("link", "http://shorturl.example/yeeame");
                                params.put("link_title", "link_title123456");
                                params.put("img_height", "0");
                                params.put("img_width", "0");
                                params.put("content_type", "LINK");
                                params.put("url", "http://cs.example/v0.1/realUrl?dentryId=e206d268-dba1-4048-bad7-eaf05fec4668&size=120");

                                // Fails with an Exception when the returned array is null or has
                                // length 0; otherwise the first element is emitted.
                                MapScriptable[] results = AppFactory.instance().triggerEventSync(MainActivity.this, "collection_save_event_sync", params);
                                if(results != null && results.length > 0){
                                    subscriber.onNext(results[0]);
                                }else {
                                    subscriber.onError(new Exception("collection_save_event_sync error"));
                                }
                                // onCompleted also runs after onError. RxJava's subscribe wraps
                                // the subscriber so that it receives only the first terminal
                                // event.
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    // Logs fav_id only when the result map is non-null and
                                    // contains that key; otherwise nothing happens.
                                    public void handleResult(MapScriptable result) {
                                        if(result != null && result.containsKey("fav_id")){
                                            Log.i("Tester","collection_save_event_sync :: fav_id-->" + result.get("fav_id"));
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // The cast holds because the OnSubscribe above only emits
                                        // MapScriptable values.
                                        handleResult((MapScriptable)o);
                                    }
                                });
                    }
                });

        this.createButton(this, "上传Link(图片以本地形式)")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {

                        // Same LINK shape as the http-image button, but the image is given by
                        // local_path to a file on external storage instead of by url.
                        MapScriptable params = new MapScriptable();

                        params.put("img_size",        "0");
                        params.put("title",           "粉丝11111");
                        params.put("text",            "自动化测试专用图文素材222222222");
                        params.put("source_id",       "com.nd.social.im_3317941_137");
                        params.put("link",            "http://shorturl.example/yeeame");
                        params.put("img_height",      "0");
                        params.put("img_width",       "0");
                        params.put("content_type",    "LINK");
                        params.put("local_path",      "/storage/emulated/0/Collections/collections_url_image_temp.jpg");

                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_save_event", params);
                    }
                });

        this.createButton(this, "一个失败的案例")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // This payload also fills icon, img_mime, link_title and 100 by 100 image
                        // dimensions. Its link is a cmp page URI, and its text is a long run of
                        // bracketed tokens. It is sent through the same event as the other saves.
                        MapScriptable params = new MapScriptable();

                        params.put("img_size",        "0");
                        params.put("icon",            "http://cs.example/v0.1/realUrl?path=%2Fpreproduction_content_cscommon%2Favatar%2F2107140764%2F2107140764.jpg&size=80");
                        params.put("title",           "粉丝134267");
                        params.put("text",            "[发呆2][酷][大哭7][得意1][得意1][尴尬1][e喜极而泣][e眨眼][e眨眼][e喜极而泣][e害羞][e哭][e花心][e哭][e害羞][e花心][e害羞][e满足][e花心][e哭][e大笑][e眨眼][e花心][e花心][e眨眼][e大笑][e惊悚][e眨眼][e飞吻][e调皮][e飞吻][e眨眼]");
                        params.put("img_mime",        "jpg");
                        params.put("source_id",       "com.nd.social.im_22168472_1");
                        params.put("link",            "cmp://com.nd.social.weibo/weiboDetailPage?id=e97e47b2-9a17-4551-b788-3546fb647780");
                        params.put("img_height",      "100");
                        params.put("link_title",      "快来顶我的微博");
                        params.put("img_width",       "100");
                        params.put("content_type",    "LINK");
                        params.put("url",             "http://cs.example/v0.1/realUrl?path=%2Fpreproduction_content_cscommon%2Favatar%2F2107156015%2F2107156015.jpg&size=80");

                        AppFactory.instance().triggerEvent(MainActivity.this, "collection_save_event", params);
                    }
                });

        this.createButton(this, "启动内容搜索界面")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Opens the shared search screen through the SearchManager singleton,
                        // passing the string "im" as its second argument.
                        SearchManager.INSTANCE.startSearchActivity(MainActivity.this, "im");
                    }
                });

        this.createButton(this, "启动标签管理页面")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // An explicit Intent for a class in this module, so no AppFactory routing
                        // is involved.
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, CollectionsTagActivity.class);
                        startActivity(intent);
                    }
                });

        this.createButton(this, "辞书fragment")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Starts the test activity the same way as the tag page, with an explicit
                        // class and no extras.
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, DictionarySupportTestActivity.class);
                        startActivity(intent);
                    }
                });

        this.createButton(this, "添加辞书收藏")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        String[] all = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                        // nextInt(all.length) returns 0 to 26, so all[rd] ranges over "#" through "Z".
                        int rd = new Random().nextInt(all.length);
                        try {
                            MapScriptable params = new MapScriptable();
                            // The random pick feeds both link_title and score. For example, rd = 3
                            // picks "C", so the title begins with "C" and score is "C".
                            params.put("link_title", all[rd] + "不作死就不会死<sub>3</sub>");
                            params.put("text", "bu zuo si jiu bu hui si");
                            params.put("content_type", "LINK");
                            params.put("link", "http://www.baidu.com");
                            // This payload uses the key source rather than source_id, which the
                            // other saves use.
                            params.put("source", "com.nd.android.sdp.dictionary_123456_1");
                            params.put("score", all[rd]);
                            params.put("tags", new String[]{"成语"});

                            // The surrounding catch prints any exception from building the map or
                            // triggering the event, so a failure never crashes the click.
                            AppFactory.instance().triggerEvent(MainActivity.this, "collection_add_event_sync_new", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


        this.createButton(this, "Test getFavoritesEventSync")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Queries favorites with a filter set (tags, keyword, type, source and
                        // source_id) and a page of up to 30 items from offset 0, ordered by
                        // create_time descending. It runs on a new thread and delivers on the main
                        // thread.
                        Observable.create(new Observable.OnSubscribe<MapScriptable>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Subscriber<? super MapScriptable> subscriber) {

                                MapScriptable params = new MapScriptable();
                                params.put("tags", new String[]{"测试标签1", "测试标签2"});
                                params.put("keyword", "测试关键字");
                                params.put("type", "IMAGE");
                                params.put("source", "android");
                                params.put("source_id", "collection_test_1234");
                                // offset and limit go in as Integer values, while every other
                                // entry in this map is a string or a string array.
                                params.put("offset", 0);
                                params.put("limit", 30);
                                params.put("orderby", "create_time desc");

                                // Same null or empty check as the save chain: the first map is
                                // emitted when present, otherwise an Exception is sent.
                                MapScriptable[] results = AppFactory.instance().triggerEventSync(MainActivity.this, "collection_get_favorites_event_sync", params);
                                if (results != null && results.length > 0) {
                                    subscriber.onNext(results[0]);
                                } else {
                                    subscriber.onError(new Exception("getFavoritesEventSync error"));
                                }
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    // Logs the total entry only if the first result map contains
                                    // it. Items in the result are not read.
                                    public void handleResult(MapScriptable result) {
                                        if (result != null && result.containsKey("total")) {
                                            Log.i("Tester", "Get timeline photos, total --> " + result.get("total"));
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        handleResult((MapScriptable) o);
                                    }
                                });
                    }
                });

        this.createButton(this, "Test save to collection sync")
                .setOnClickListener(new View.OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        Observable.create(new Observable.OnSubscribe<MapScriptable>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Subscriber<? super MapScriptable> subscriber) {
                                // Start time for the elapsed-time log. It is taken before the map
                                // is built, so the logged figure includes building the map as well
                                // as the event call.
                                long time = System.currentTimeMillis();
                                MapScriptable params = new MapScriptable();

                                params.put("icon", "http://cs.example/v0.1/static/preproduction_content_cscommon/avatar/2107170337/2107170337.jpg");
                                params.put("source", "");
                                params.put("title", "wh测试3123123");
                                params.put("link", "cmp://com.nd.sdp.component.elearning-businesscourse/course?course_id=eb029d5d-2889-4698-bb9e-5d9dc3885f39");
                                params.put("link_web", "http://course-gateway.example/onetest/course/eb029d5d-2889-4698-bb9e-5d9dc3885f39");
                                params.put("text", "asdfasdf");
                                params.put("source_id", "eLearning-businesscourse_2-eb029d5d-2889-4698-bb9e-5d9dc3885f39");
                                params.put("md5", "c6c88524bcfd7d81d5062e8d349bad2f");
                                params.put("content_type", "LINK");

                                MapScriptable[] results = AppFactory.instance().triggerEventSync(MainActivity.this, "collection_save_event_sync", params);
                                // Logs the elapsed milliseconds and the result entry of the first
                                // map, or null when there is none. For example, a start at 1000
                                // and an end at 1250 logs time-->250.
                                Log.i("Tester","Test save to collection sync :: time-->" + String.valueOf(System.currentTimeMillis() - time) + " , " + (results != null && results.length > 0 ? results[0].get("result") : null));
                                if (results != null && results.length > 0) {
                                    subscriber.onNext(results[0]);
                                } else {
                                    // An empty or null result ends the chain through onError, and
                                    // the empty onError below drops it.
                                    subscriber.onError(new Exception("getFavoritesEventSync error"));
                                }
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    // This handler looks for a fav_id key in the save result and
                                    // logs only when that key is present.
                                    public void handleResult(MapScriptable result) {
                                        if (result != null && result.containsKey("fav_id")) {
                                            Log.i("Tester", "Test save to collection sync :: fav_id-->" + result.get("fav_id"));
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        handleResult((MapScriptable) o);
                                    }
                                });
                    }
                });

        // Runs after all buttons exist. favId can change only once this has attached the add_fav
        // observer.
        registerObservers();
    }


}
