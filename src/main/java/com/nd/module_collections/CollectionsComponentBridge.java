/*
 * Runs favorite add, batch status lookup and delete requests from a JavaScript bridge and sends
 * each outcome back as JSON through a key-value data provider. Each of the three request methods
 * runs its FavoriteOperator call on the RxJava io scheduler and receives the result on the Android
 * main thread. The result is turned into a JSON string with a boolean "result" field and published
 * under "add_fav", "get_fav" or "del_fav". The provider is created only in addFilter, so addFilter
 * must run before any result arrives, and before providerData or onDestory is called.
 */
package com.nd.module_collections;

import android.util.Log;

import com.nd.module_collections.sdk.bean.Favorite;
import com.nd.module_collections.sdk.bean.FavoriteStatus;
import com.nd.module_collections.sdk.model.ResultPostSources;
import com.nd.module_collections.sdk.operator.FavoriteOperator;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.DefaultKvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IDataCenter;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class is for Js Bridge which is used to add、get、delete Favorite
 */
public class CollectionsComponentBridge {

    private static final String TAG = "CollectionsComponentBridge";
    public static final String COLLECTION_COMPONENT_PROVIDER_FILTER="com.nd.module_collections.sync";
    /**
     * Keys the data provider listens for; rebuilt from scratch on every addFilter call.
     */
    private ArrayList<String> mFilterList;
    /**
     * Null until addFilter runs; every publish goes through it.
     */
    private DefaultKvDataProviderBase mKvDataProviderBase;
    /**
     * Name the data provider is registered under in the data center.
     */
    private final String BRIDGE_KEY = "com.nd.module_collections";
    /**
     * Data center fetched once from the app factory; addFilter registers each new provider with
     * it.
     */
    private IDataCenter mDataCenter;

    public CollectionsComponentBridge(){
        mDataCenter = AppFactory.instance().getDataCenter();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    //添加收藏
    public synchronized void addFavorite(final MapScriptable params){
        // The synchronized lock covers only building and subscribing the chain; the operator call
        // and the JSON publish happen later on other threads, so two adds can still overlap.
        Observable.create(new Observable.OnSubscribe<Favorite>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Favorite> subscriber) {
                addFavoriteOn(subscriber);
            }

            // Skips the blocking operator call when nobody is listening any more.
            private void addFavoriteOn(Subscriber<? super Favorite> subscriber) {
                if(subscriber.isUnsubscribed()){
                    return;
                }

                Favorite favoriteResult = null;
                try {
                    // Blocking network or storage call, run on an io thread because of subscribeOn
                    // below.
                    favoriteResult = FavoriteOperator.addFavorite(params);
                } catch (ResourceException e) {
                    subscriber.onError(e);
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(favoriteResult);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Favorite>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Runs on the main thread; the exception message becomes the "error" text seen by
                // the JavaScript side.
                Log.e(TAG, "addFavorite " + e.getMessage());
                failAddFavorite(e.getMessage());
            }

            @Override
            public void onNext(Favorite favorite) {
                handleFavorite(favorite);
            }

            // A null result from the operator counts as failure, so JavaScript always receives one
            // add_fav reply, either with fav_id or with error.
            private void handleFavorite(Favorite favoriteResult) {
                if(favoriteResult != null){
                    successAddFavorite(favoriteResult);
                }else{
                    failAddFavorite("add Favorite fail!");
                }
            }
        });
    }

    //批量获取收藏状态
    public synchronized void batchGetCollection(final MapScriptable params){
        // Same io-to-main-thread pattern as addFavorite, but the reply goes out under "get_fav"
        // and lists one entry per requested source.
        Observable.create(new Observable.OnSubscribe<ResultPostSources>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super ResultPostSources> subscriber) {
                batchGetOn(subscriber);
            }

            private void batchGetOn(Subscriber<? super ResultPostSources> subscriber) {
                if(subscriber.isUnsubscribed()){
                    return;
                }
                ResultPostSources resultPostSources = null;
                try {
                    // Only ResourceException is caught here; the params map is passed through to
                    // the operator unchanged.
                    resultPostSources = FavoriteOperator.batchGetBySid(params);
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(resultPostSources);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultPostSources>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "batchGetCollection " + e.getMessage());
                failGetFavorite(e.getMessage());
            }

            @Override
            public void onNext(ResultPostSources resultPostSources) {
                handleSources(resultPostSources);
            }

            private void handleSources(ResultPostSources resultPostSources) {
                if(resultPostSources != null){
                    successGetFavorite(resultPostSources);
                }else{
                    failGetFavorite("get collection list fail!");
                }
            }
        });
    }

    //删除收藏
    public synchronized void deleteFavorite(final MapScriptable params){
        // The "fav_id" entry in params must be a numeric String: it is cast to String and parsed
        // with Long.valueOf both here and again on the main thread.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                deleteFavoriteOn(subscriber);
            }

            private void deleteFavoriteOn(Subscriber<? super Boolean> subscriber) {
                // Starts false so that a caught ResourceException leaves it unchanged.
                boolean flagResult = false;
                if(subscriber.isUnsubscribed()){
                    return;
                }

                try {
                    // The round trip normalizes the id: "0042" parses to 42 and is sent as "42". A
                    // non-numeric value throws NumberFormatException, which this block does not
                    // catch.
                    flagResult = FavoriteOperator.deleteFavorite(String.valueOf(
                            Long.valueOf((String)params.get("fav_id")))
                     );
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(flagResult);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "deleteFavorite " + e.getMessage());
                failDelFavorite(e.getMessage());
            }

            @Override
            public void onNext(Boolean deleted) {
                handleDeleted(deleted);
            }

            private void handleDeleted(Boolean deleted) {
                if(deleted){
                    // Parses fav_id again, so the success reply carries the normalized id, for
                    // example "42" rather than "0042".
                    long favId = Long.valueOf((String)params.get("fav_id"));
                    successDelFavorite(String.valueOf(favId));
                }else{
                    failDelFavorite("delete Favorite fail!");
                }
            }
        });
    }

    //添加监听的key
    public void addFilter(String... args){
        // Replaces any earlier key list rather than adding to it, so the keys passed last are the
        // only ones watched.
        mFilterList=new ArrayList<>();
        for(int i=0;i<args.length;i++){
            mFilterList.add(args[i]);
        }
        HashMap<String, String> hash=new HashMap<>();
        hash.put("test","");
        // Destroys the old provider before a new one takes its place, so there is never more than
        // one provider under BRIDGE_KEY from this bridge.
        if(mKvDataProviderBase != null){
            mKvDataProviderBase.onDestroy();
        }
        // The new provider is built with the key list and the one-entry map above, then added to
        // the data center.
        mKvDataProviderBase=new DefaultKvDataProviderBase(BRIDGE_KEY,mFilterList, hash);
        mDataCenter.addKvDataProvider(mKvDataProviderBase);
    }

    //销毁
    public void onDestory(){
        // Throws NullPointerException if addFilter was never called. The provider is not cleared,
        // so a later providerData still uses the destroyed instance.
        mKvDataProviderBase.onDestroy();
    }

    //更新key
    public void providerData(String key,String data){
        // Pushes the JSON string under the given key; all six success and failure helpers send
        // their result through here.
        mKvDataProviderBase.upDate(key, data);
    }

    /**
     * 添加收藏成功
     * @param favorite
     */
    public void successAddFavorite(Favorite favorite){
        // A JSONException is only logged, so the object may still be published without some
        // fields.
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("result", true);
            resultObj.put("fav_id",favorite.getFavId());
        } catch (JSONException e) {
            Log.e(TAG, "successAddFavorite " + e.getMessage().toString());
        }
        // Add replies share the "add_fav" key whatever the outcome; the JavaScript side tells them
        // apart by the "result" field.
        providerData("add_fav",resultObj.toString());
    }

    /**
     * 添加收藏失败
     * @param errorInfo
     */
    public void failAddFavorite(String errorInfo){
        // Same shape as the failure replies for get and delete: result false plus the error text,
        // which can be null when the exception had no message.
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("result", false);
            resultObj.put("error",errorInfo);
        } catch (JSONException e) {
            Log.e(TAG, "failAddFavorite " + e.getMessage().toString());
        }
        providerData("add_fav",resultObj.toString());
    }

    /**
     * 获取批量收藏列表成功
     * @param sources
     */
    private void successGetFavorite(ResultPostSources sources){
        JSONObject resultObj = new JSONObject();
        JSONArray array = new JSONArray();

        // A null list from the result would throw here. An empty list gives "items": [] and still
        // result true.
        List<FavoriteStatus> list =  sources.getList();
        for(FavoriteStatus obj : list){
            JSONObject temp = new JSONObject();
            try {

                // Each status becomes an object with fav_id, source_id and count. An entry whose
                // put fails is left out of the array, and the others are kept.
                temp.put("fav_id", obj.getFav_id());
                temp.put("source_id", obj.getSource_id());
                temp.put("count", obj.getCount());

                array.put(temp);
            } catch (JSONException e) {
                Log.e(TAG, "successGetFavorite " + e.getMessage().toString());
            }
        }


        // "total" comes from the result object, not from the array, so it can differ from the
        // number of items.
        try {
            resultObj.put("result", true);
            resultObj.put("total",sources.getTotal());
            resultObj.put("items",array);
        } catch (JSONException e) {
            Log.e(TAG, "successGetFavorite " + e.getMessage().toString());
        }
        // Batch lookup replies share the "get_fav" key with failGetFavorite.
        providerData("get_fav",resultObj.toString());
    }
    /**
     * 获取批量收藏列表失败
     * @param errorInfo
     */
    private void failGetFavorite(String errorInfo){
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("result", false);
            resultObj.put("error",errorInfo);
        } catch (JSONException e) {
            Log.e(TAG, "failGetFavorite " + e.getMessage().toString());
        }
        providerData("get_fav",resultObj.toString());
    }

    /**
     * 删除收藏成功
     * @param favorite
     */
    private void successDelFavorite(String favorite){
        // The fav_id here is the normalized String from handleDeleted, so JavaScript receives it
        // as a string, while successAddFavorite passes getFavId() directly.
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("result", true);
            resultObj.put("fav_id",favorite);
        } catch (JSONException e) {
            Log.e(TAG, "successDelFavorite " + e.getMessage().toString());
        }
        providerData("del_fav",resultObj.toString());
    }

    /**
     * 删除收藏失败
     * @param errorInfo
     */
    private void failDelFavorite(String errorInfo){
        // Reached either from onError or when the operator returns false, and published under
        // "del_fav" in both cases.
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("result", false);
            resultObj.put("error",errorInfo);
        } catch (JSONException e) {
            Log.e(TAG, "failDelFavorite " + e.getMessage().toString());
        }
        providerData("del_fav",resultObj.toString());
    }
}
