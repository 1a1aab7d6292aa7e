/*
 * Base fragment that loads one year of surprises into a RecyclerView, leaving the API call and the
 * choice of whose name to show to subclasses. reload runs the subclass load with offset 0 and
 * limit 100, resolves each peer's display name into the mNames cache inside the same Observable,
 * then hands the list to show, which fills mSurprises and sets the empty text and play button.
 * Tapping a row opens its red envelope or plays its photos; the play button plays every surprise
 * with photos. reload does nothing while mRecyclerView is null, before onCreateView and after
 * onDestroyView.
 */
package com.nd.module_birthdaywishes.view.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprises;
import com.nd.module_birthdaywishes.sdk.utils.ErrorMessageHelper;
import com.nd.module_birthdaywishes.view.activity.BirthdayWishesPlayPhotoActivity;
import com.nd.module_birthdaywishes.view.utils.RXUtils;
import com.nd.module_birthdaywishes.view.utils.RedEnvelopeHelper;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 一年的惊喜列表（收到的或送出的）：每行为对方的名字与寄语；点红包惊喜看红包，点有照片的惊喜
 * 播放它的照片，播放按钮依次播放所有有照片的惊喜。
 */
abstract class BirthdayWishesSurprisesFragment extends Fragment {

    /**
     * Only the first page is requested, offset 0 and up to 100 items; later items are not fetched.
     */
    private static final String PAGE_LIMIT = "100";

    /**
     * Year passed to load; may be set before the view exists and is read by the next reload.
     */
    private String mYear;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private View mBtnPlay;
    private Subscription mSubscription;
    private final List<BirthdayWishesSurprise> mSurprises = new ArrayList<>();
    /**
     * uid to display-name cache, kept across reloads; synchronized because loadName writes it
     * inside the Observable body while onBindViewHolder reads it, possibly on another thread.
     */
    private final Map<String, String> mNames = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * @return 这一年的惊喜（从头取 limit 条）
     */
    protected abstract BirthdayWishesSurprises load(String year, String offset, String limit) throws ResourceException;

    /**
     * @return 行上显示其名字的人：收到的为送出人，送出的为收到的人
     */
    protected abstract String peerUid(BirthdayWishesSurprise surprise);

    public void setYear(String year) {
        mYear = year;
    }

    protected void reload() {
        // No view yet or view destroyed, so there is nothing to show into; onCreateView calls
        // reload again.
        if (mRecyclerView == null) {
            return;
        }
        if (mSubscription != null) {
            // Cancels an older request so its result cannot overwrite a newer year's list.
            mSubscription.unsubscribe();
        }
        // Captured so the request uses the year set at call time even if setYear changes it while
        // loading.
        final String year = mYear;
        mSubscription = Observable.create(new Observable.OnSubscribe<BirthdayWishesSurprises>() {
            @Override
            public void call(Subscriber<? super BirthdayWishesSurprises> subscriber) {
                try {
                    BirthdayWishesSurprises surprises = load(year, "0", PAGE_LIMIT);
                    if (surprises != null && surprises.getItems() != null) {
                        for (BirthdayWishesSurprise surprise : surprises.getItems()) {
                            // Names are resolved before the list is emitted, so rows bind with
                            // names instead of raw uids.
                            loadName(peerUid(surprise));
                        }
                    }
                    subscriber.onNext(surprises);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RXUtils.<BirthdayWishesSurprises>applySchedulers()).subscribe(new Subscriber<BirthdayWishesSurprises>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // getContext is null once the fragment is detached, and the error is then dropped.
                if (getContext() != null) {
                    mTvEmpty.setText(ErrorMessageHelper.getErrorMessage(getContext(), e, R.string.birthdaywishes_load_fail));
                    mTvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(BirthdayWishesSurprises surprises) {
                show(surprises == null || surprises.getItems() == null
                        ? new ArrayList<BirthdayWishesSurprise>() : surprises.getItems());
            }
        });
    }

    private void loadName(String uid) {
        // Empty uids and uids already cached are skipped, so each peer is looked up at most once
        // per fragment instance.
        if (TextUtils.isEmpty(uid) || mNames.containsKey(uid)) {
            return;
        }
        String name = uid;
        try {
            User user = UCManager.getInstance().getUserById(Long.parseLong(uid), null);
            if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                name = user.getNickName();
            }
        } catch (Exception e) {
            // 取不到名字时显示 uid
        }
        // The uid itself is cached when parsing or lookup fails or the nickname is empty, so that
        // uid is not tried again.
        mNames.put(uid, name);
    }

    private void show(List<BirthdayWishesSurprise> surprises) {
        mSurprises.clear();
        mSurprises.addAll(surprises);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // Resets the text to the empty-list message, replacing any earlier error text, before
        // deciding visibility.
        mTvEmpty.setText(R.string.birthdaywishes_surprises_empty);
        mTvEmpty.setVisibility(mSurprises.isEmpty() ? View.VISIBLE : View.GONE);
        // Play is offered only when at least one surprise has photos.
        mBtnPlay.setVisibility(withPhotos(mSurprises).isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static ArrayList<BirthdayWishesSurprise> withPhotos(List<BirthdayWishesSurprise> surprises) {
        // Keeps list order and includes only surprises whose content has a non-empty image list.
        ArrayList<BirthdayWishesSurprise> result = new ArrayList<>();
        for (BirthdayWishesSurprise surprise : surprises) {
            if (surprise.getContent() != null && surprise.getContent().getImages() != null
                    && !surprise.getContent().getImages().isEmpty()) {
                result.add(surprise);
            }
        }
        return result;
    }

    private void open(BirthdayWishesSurprise surprise) {
        // A bonus takes priority: such a surprise goes to the red-envelope flow even if it also
        // has images.
        if (surprise.getContent() != null && surprise.getContent().getBonus() != null) {
            RedEnvelopeHelper.createGoRedEnvelopeDetailObservable(getActivity(), surprise);
            return;
        }
        List<BirthdayWishesSurprise> one = new ArrayList<>();
        one.add(surprise);
        // The single surprise is played only when it has photos; otherwise the tap does nothing.
        if (!withPhotos(one).isEmpty()) {
            BirthdayWishesPlayPhotoActivity.launch(getActivity(), withPhotos(one));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birthdaywishes_fragment_surprises, container, false);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_surprises_empty);
        mBtnPlay = view.findViewById(R.id.btn_surprises_play);
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays all photo surprises currently in the list, in list order.
                BirthdayWishesPlayPhotoActivity.launch(getActivity(), withPhotos(mSurprises));
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_surprises);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.birthdaywishes_item_surprise, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final BirthdayWishesSurprise surprise = mSurprises.get(position);
                // Falls back to the raw uid when its name is not cached yet.
                String uid = peerUid(surprise);
                ((TextView) holder.itemView.findViewById(R.id.tv_surprise_name))
                        .setText(mNames.containsKey(uid) ? mNames.get(uid) : uid);
                ((TextView) holder.itemView.findViewById(R.id.tv_surprise_text))
                        .setText(surprise.getContent() == null ? "" : surprise.getContent().getText());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(surprise);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mSurprises.size();
            }
        });
        // Called after the adapter is set, because show notifies it through getAdapter.
        reload();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Nulled so a later reload, e.g. from setYear, returns early instead of touching the
        // destroyed views.
        mRecyclerView = null;
        super.onDestroyView();
    }
}
