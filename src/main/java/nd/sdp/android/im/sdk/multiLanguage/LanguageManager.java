/*
 * Translates message text into the device language by filling a template with localized resource
 * strings. formatResources first looks in a per-language cache: on a hit it substitutes at once,
 * and on a miss it loads the template and pushes the needed resource ids into a shared batching
 * pipeline, whose server call fills the cache. The requestSubject and resultObservable fields form
 * that pipeline; fetchResources feeds it and the error handler in formatResources rebuilds it,
 * both under the instance lock. Data access, caching, locale and text replacement are pluggable,
 * with defaults set in the constructor.
 */
package nd.sdp.android.im.sdk.multiLanguage;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.android.coresdk.message.multiLanguage.ILocale;
import com.nd.android.coresdk.message.multiLanguage.IReplace;
import com.nd.android.coresdk.message.multiLanguage.IResourceCacheDao;
import com.nd.android.coresdk.message.multiLanguage.IResourceDao;
import com.nd.android.coresdk.message.multiLanguage.LanguageResourceInfo;
import com.nd.android.coresdk.message.multiLanguage.LanguageResourceResult;
import com.nd.android.coresdk.message.multiLanguage.LanguageTemplate;
import com.nd.android.coresdk.message.multiLanguage.LanguageTemplateResult;
import com.nd.android.coresdk.message.multiLanguage.ResourceDao;
import com.nd.android.coresdk.message.multiLanguage.ResourcesCacheDao;
import com.nd.android.coresdk.message.multiLanguage.impl.DefaultLocale;
import com.nd.android.coresdk.message.multiLanguage.impl.DefaultParamReplaceImpl;
import com.nd.android.coresdk.message.multiLanguage.impl.DefaultReplaceImpl;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_LanguageResource;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_LanguageTemplate;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_SupportLanguage;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class LanguageManager {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile LanguageManager instance;
	private IResourceDao resourceDao;
	private IResourceCacheDao resourceCacheDao;
	/**
	 * Input of the batching pipeline; each onNext carries one caller's resource ids, and it is
	 * swapped together with resultObservable when the pipeline is rebuilt.
	 */
	private PublishSubject<String[]> requestSubject;
	/**
	 * Multicast output of one batch: a map from resource id to localized string, delivered only to
	 * subscribers attached when it emits.
	 */
	private ConnectableObservable<Map<String, String>> resultObservable;
	private IReplace replaceImpl;
	private IReplace paramReplaceImpl;
	private ILocale locale;

	public static LanguageManager getInstance() {
		if (instance == null) {
			synchronized (LanguageManager.class) {
				if (instance == null) {
					instance = new LanguageManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The cache dao is not created here; getResourcesCacheDao builds one on first use unless
	 * setResourceCacheDao supplied it.
	 */
	public LanguageManager() {
		if (resourceDao == null) {
			resourceDao = new ResourceDao();

		}
		replaceImpl = new DefaultReplaceImpl();
		paramReplaceImpl = new DefaultParamReplaceImpl();
		locale = new DefaultLocale();
		resultObservable = createBatchPipeline();
	}

	/**
	 * Like the other setters, a null argument is ignored and the current strategy kept.
	 */
	public void setResourceDao(IResourceDao resourceDao) {
		if (resourceDao != null) {
			this.resourceDao = resourceDao;
		}
	}

	public void setResourceCacheDao(IResourceCacheDao resourceCacheDao) {
		if (resourceCacheDao != null) {
			this.resourceCacheDao = resourceCacheDao;
		}
	}

	public void setLocale(ILocale locale) {
		if (locale != null) {
			this.locale = locale;
		}
	}

	// Collects resource id requests arriving within 300 ms and fetches them in a single server call.
	private ConnectableObservable<Map<String, String>> createBatchPipeline() {
		// Stored in the field so fetchResources and the error handler reach the subject of the
		// current pipeline.
		requestSubject = PublishSubject.create();
		final ConnectableObservable<Map<String, String>> first = requestSubject
				.buffer(300, TimeUnit.MILLISECONDS)
				.filter(new Func1<List<String[]>, Boolean>() {
					@Override
					public Boolean call(List<String[]> strs) {
						return !strs.isEmpty();
					}
				}).map(new Func1<List<String[]>, Map<String, String>>() {
					@Override
					public Map<String, String> call(List<String[]> strs) {
						// The language is read when the batch is processed, not when its requests
						// arrived.
						String language = locale.getLanguage();
						List<String> resIds = new ArrayList<>();
						for (String[] str : strs) {
							for (String s : str) {
								// Merges ids across requests without duplicates, e.g. ["a","b"]
								// and ["b","c"] in one window become a single call for
								// ["a","b","c"].
								if (!resIds.contains(s)) {
									resIds.add(s);
								}
							}
						}
						String[] resIdsStr = new String[resIds.size()];
						for (int i = 0; i < resIdsStr.length; i++) {
							resIdsStr[i] = resIds.get(i);
						}
						LanguageResourceResult result = null;
						// A ResourceException is only printed; the map then emits null instead of
						// failing the stream.
						try {
							result = getLanguageResourceFromServer(resIdsStr);
						} catch (ResourceException e) {
							e.printStackTrace();
						}
						if (result == null) {
							return null;
						}
						// Null maps or list after parsing count as a parse failure and error the
						// stream, which makes formatResources fall back to the original text.
						result.parsStringList(language);
						if (result.getInfoMaps() == null
								|| result.getInfoList() == null) {
							throw new LanguageException("parsStringList error");
						}
						// Cached so the next formatResources call for these ids takes the
						// synchronous cache path.
						saveResources(language, result.getInfoList());
						return result.getInfoMaps();
					}
				}).first().publish();
		return first;
	}

	protected LanguageResourceResult getLanguageResourceFromServer(String[] resIds)
			throws ResourceException {
		return resourceDao.getLanguageResource(resIds);
	}

	protected LanguageTemplateResult getLanguageTemplateFromServer(String template)
			throws ResourceException {
		String[] ids = new String[] { template };
		return resourceDao.getLanguageTemplate(ids);
	}

	public void saveResources(String language, List<LanguageResourceInfo> infos) {
		getResourcesCacheDao(language).saveLanguageResources(infos);
	}

	protected Map<String, String> getLanguageResources(String language,
			String[] resourceKey) {
		return getResourcesCacheDao(language).getLanguageResources(resourceKey);
	}

	protected void saveLanguageTemplate(String language,
			List<LanguageTemplate> tem) {
		getResourcesCacheDao(language).saveLanguageTemplate(tem);
	}

	protected String getLanguageTemplate(String language, String key) {
		return getResourcesCacheDao(language).getLanguageTemplate(key);
	}

	public Observable<Pair<Boolean, CharSequence>> formatResources(
			MessageHeader_LanguageTemplate langTemp, CharSequence origValue,
			MessageHeader_SupportLanguage supLang,
			MessageHeader_LanguageResource metadata) {
		return formatResources(langTemp, origValue, supLang, metadata,
				replaceImpl, paramReplaceImpl);
	}

	/**
	 * Cache first, then the server; parsed templates are saved even when the list is empty, and
	 * the first one is returned, else the possibly empty cached value.
	 */
	private CharSequence loadTemplate(String id) throws Exception {
		String language = locale.getLanguage();
		String template = getLanguageTemplate(language, id);
		if (TextUtils.isEmpty(template)) {
			LanguageTemplateResult tempResult = getLanguageTemplateFromServer(id);
			if (tempResult != null) {
				List<LanguageTemplate> parseLanguageTemplate = tempResult
						.parseLanguageTemplate(locale.getLanguage());
				saveLanguageTemplate(locale.getLanguage(),
						parseLanguageTemplate);
				if (parseLanguageTemplate.size() > 0) {
					template = parseLanguageTemplate.get(0).getTemplate();
				}
			}
		}
		return template;
	}

	private Observable<CharSequence> getTemplateObservable(final String templateId) {
		// An empty id yields "" at once; otherwise create defers loadTemplate until subscription,
		// so it runs on the io thread set in formatResources, and any exception reaches onError.
		return TextUtils.isEmpty(templateId) ? Observable.just(("")) : Observable.create(new Observable.OnSubscribe<CharSequence>() {
					@Override
					public void call(Subscriber<? super CharSequence> subscriber) {
						try {
							subscriber.onNext(loadTemplate(templateId));
							subscriber.onCompleted();
						} catch (Exception e) {
							e.printStackTrace();
							subscriber.onError(e);
						}
					}
				});
	}

	/**
	 * The Boolean in each emitted pair is false for the provisional original text and true for a
	 * final result, translated or fallen back.
	 */
	public Observable<Pair<Boolean, CharSequence>> formatResources(
			MessageHeader_LanguageTemplate langTemp, final CharSequence origValue,
			MessageHeader_SupportLanguage supLang,
			MessageHeader_LanguageResource metadata,
			final IReplace replace, final IReplace paramReplace) {
		String language = locale.getLanguage();
		// With no support info, the default or an unsupported locale, no template id or a missing
		// replacer, the original text is returned at once as final.
		if (supLang == null || supLang.isDefaultLocale(language)
				|| langTemp == null || TextUtils.isEmpty(langTemp.getValue())
				|| !supLang.isSupportLocal(language) || replace == null
				|| paramReplace == null) {
			return Observable.just(Pair.create(true, origValue)).subscribeOn(Schedulers.immediate())
					.observeOn(Schedulers.immediate());
		}
		// An empty header stands in for missing metadata so the lookups below still have an object
		// to read ids from.
		if (metadata == null) {
			metadata = new MessageHeader_LanguageResource();
		}
		final MessageHeader_LanguageResource finalMetadata = metadata;
		final String templateId = langTemp.getValue();
		String template = getLanguageTemplate(language, templateId);
		String[] resourceIds = new String[metadata.getResIds().size()];
		metadata.getResIds().toArray(resourceIds);
		final Map<String, String> resourceMap = getLanguageResources(language, resourceIds);
		// Any gap forces the network path, e.g. three ids requested but only two found in the
		// cache, or a cached value that is null.
		if (TextUtils.isEmpty(template) || resourceMap == null || resourceMap.size() != metadata.getResIds().size() || resourceMap.containsValue(null)) {
			final String[] finalResourceIds = resourceIds;
			// The template's parameters are filled from the message's own resource map first; the
			// fetched resource strings are then substituted into that result.
			Observable<Pair<Boolean, CharSequence>> combine = Observable.combineLatest(getTemplateObservable(templateId).map(new Func1<CharSequence, CharSequence>() {
				@Override
				public CharSequence call(CharSequence s) {
					Map<String, String> map = finalMetadata.getResourceMap();
					return paramReplace.replace(s, map);
				}
			}), fetchResources(finalResourceIds), new Func2<CharSequence, Map<String, String>, CharSequence>() {
				@Override
				public CharSequence call(CharSequence charSequence, Map<String, String> stringStringMap) {
					return replace.replace(charSequence, stringStringMap);
				}
			}).map(new Func1<CharSequence, Pair<Boolean, CharSequence>>() {
				@Override
				public Pair<Boolean, CharSequence> call(CharSequence charSequence) {
					return Pair.create(true, charSequence);
				}
			}).doOnError(new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					// Completes the failed subject and builds a fresh pipeline under the same lock
					// fetchResources holds, so later requests go to a working pipeline; the stream
					// then ends with the original text as final.
					synchronized (LanguageManager.this) {
						requestSubject.onCompleted();
						resultObservable = createBatchPipeline();
					}
				}
			}).onErrorResumeNext(new Func1<Throwable, Observable<? extends Pair<Boolean, CharSequence>>>() {
				@Override
				public Observable<? extends Pair<Boolean, CharSequence>> call(Throwable throwable) {
					return Observable.just(Pair.<Boolean, CharSequence>create(true, origValue));
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
			// Emits the original text first, then the translated one once it is available.
			Observable<Pair<Boolean, CharSequence>> orig = Observable.just(Pair.<Boolean, CharSequence>create(false, origValue));
			return Observable.merge(orig, combine);
		}
		else {
			// Cache hit: the same two replacements in the same order, done synchronously, emitting
			// just one final pair.
			return Observable.just(template)
					.map(new Func1<String, CharSequence>() {
						@Override
						public CharSequence call(String s) {
							return paramReplace.replace(s, finalMetadata.getResourceMap());
						}
					})
					.map(new Func1<CharSequence, CharSequence>() {
						@Override
						public CharSequence call(CharSequence s) {
							return replace.replace(s, resourceMap);
						}
					})
					.map(new Func1<CharSequence, Pair<Boolean, CharSequence>>() {
						@Override
						public Pair<Boolean, CharSequence> call(CharSequence charSequence) {
							return Pair.create(true, charSequence);
						}
					}).subscribeOn(Schedulers.immediate()).observeOn(Schedulers.immediate());
		}
	}

	/**
	 * Synchronized so connect, onNext and the returned observable all belong to one pipeline while
	 * the error handler may swap it. Connect comes first because a PublishSubject drops items sent
	 * while nothing is subscribed.
	 */
	private synchronized Observable<Map<String, String>> fetchResources(String[] resourceIds) {
		resultObservable.connect();
		requestSubject.onNext(resourceIds);
		return resultObservable;
	}

	@NonNull
	protected IResourceCacheDao getResourcesCacheDao(String language) {
		// An empty language falls back to the language of Locale.CHINA, "zh".
		String DEFAULT_LOCALE = Locale.CHINA.getLanguage();
		String destLocal;
		if (TextUtils.isEmpty(language)) {
			destLocal = DEFAULT_LOCALE;
		} else {
			destLocal = language;
		}
		// One dao is shared by all languages: a cache set to "en" asked for "fr" is reset to "fr"
		// before use.
		if (resourceCacheDao == null) {
			resourceCacheDao = new ResourcesCacheDao(destLocal);
		} else {
			if (!destLocal.equals(resourceCacheDao.getCurrentLanguage())) {
				resourceCacheDao.reset(destLocal);
			}
		}
		return resourceCacheDao;
	}

	/**
	 * Unchecked, so the batch pipeline can throw it from inside its Rx map function.
	 */
	public static class LanguageException extends RuntimeException {
		public LanguageException(String detailMessage) {
			super(detailMessage);
		}
	}
}
