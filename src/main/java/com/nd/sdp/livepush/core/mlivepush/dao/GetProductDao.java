/*
 * Loads the product list from the live server as an RxJava Observable: each subscription calls
 * ClientResource.get on the product URL and parses the JSON body into a List of Product with
 * Jackson inside a custom converter. A good parse emits the list once and then completes; a parse
 * failure or a ResourceException ends the stream with onError. Each subscriber triggers its own
 * request, which runs on the subscribing thread unless a scheduler is applied.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import android.net.Uri;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.entity.Product;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.IJsonConverter;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetProductDao {

    public GetProductDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public Observable<List<Product>> get() {
        return Observable.create(new Observable.OnSubscribe<List<Product>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(final Subscriber<? super List<Product>> subscriber) {
                // 准备 URL 基础路径 Uri.Builder
                Uri.Builder uriBuilder = Uri.parse(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/product").buildUpon();
                // No query parameters are appended, so the built URI equals the parsed base path.
                Uri uri = uriBuilder.build();

                // 构造 ClientResource
                ClientResource clientResource = new ClientResource(uri.toString());
                // A one-element array is used because the converter is an anonymous class and can
                // only capture effectively final locals; it carries the parse failure back out of
                // toObject.
                final boolean[] parseFailed = {false};
                try {
                    // The raw List cast takes whatever the converter returned, which is null when
                    // parsing failed.
                    List<Product> object = (List) clientResource.get(new IJsonConverter() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public String toJson(final Object o) {
                            return null;
                        }

                        @Override
                        public Object toObject(final String s) {
                            ObjectMapper objectMapper = new ObjectMapper();
                            Object obj = null;
                            try {
                                obj = objectMapper.readValue(s, new TypeReference<List<Product>>() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                parseFailed[0] = true;
                                subscriber.onError(e);
                            }
                            return obj;
                        }
                    });
                    // Without this check, a failed parse would leave object null, and the code
                    // would emit onNext(null) and onCompleted after onError had already ended the
                    // stream.
                    if (parseFailed[0]) {
                        return;
                    }
                    subscriber.onNext(object);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
