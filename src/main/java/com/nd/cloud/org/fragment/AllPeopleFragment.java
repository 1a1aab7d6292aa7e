/*
 * Shows every selectable person in a searchable list grouped under first-letter header rows, with
 * an A-Z side bar that jumps to a group. QueryAllPeople runs on a background thread and asks the
 * selection listener for people matching the search box. Then, on the main thread, saveLetterIndex
 * inserts the letter headers and records each header's position, and UpdatePeopleList builds a
 * fresh adapter. Tapping a person flips its selection and reports it to the listener, either
 * accumulating choices or finishing at once in single-choice mode.
 */
package com.nd.cloud.org.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.PinyinHelper;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.base.view.LetterNavView;
import com.nd.cloud.org.adapter.AllPeopleAdapter;
import com.nd.cloud.org.adapter.PeopleViewHolder;
import com.nd.cloud.org.entity.AbstractOrg;
import com.nd.cloud.org.entity.OrgLetter;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AllPeopleFragment extends AbstractPeopleFragment {
    private EditText mEtSearch;
    private ImageView mBtnSearch;
    private ListView mLvAllPeople;
    private LetterNavView mLnNav;
    private TextView mTvTip;
    /**
     * Maps an upper-cased first letter to the list position of its header row. It is rebuilt by
     * each saveLetterIndex call and read by the letter bar to scroll.
     */
    private HashMap<String, Integer> mLetterIndex = new HashMap<>();

    private List<OrgPeople> mListDataSource;
    private AllPeopleAdapter mAllPeopleAdapter;

    /**
     * All three callbacks are empty, so typing alone does not trigger a search; a query runs only
     * from the search button or on first load.
     */
    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public AllPeopleFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.co_org_fragment_people_all, null);
        findComponent(root);
        initComponent();
        return root;
    }

    void findComponent(View root) {
        mEtSearch = (EditText) root.findViewById(R.id.et_search);
        mBtnSearch = (ImageView) root.findViewById(R.id.btn_search);
        mLvAllPeople = (ListView) root.findViewById(R.id.lv_allPeople);
        mLnNav = (LetterNavView) root.findViewById(R.id.ln_nav);
        mTvTip = (TextView) root.findViewById(R.id.tv_tips);
    }

    /**
     * Besides wiring listeners, this starts the first background query straight away, using
     * whatever the search box currently holds.
     */
    void initComponent() {
        //搜索框的监听
        mEtSearch.addTextChangedListener(mSearchTextWatcher);
        //搜索按钮，点击进行搜索
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                ThreadUtil.runBackground(new QueryAllPeople());
            }
        });
        //A-Z列表的点击事件
        mLnNav.setOnLetterChangedListener(mOnLetterChangedListener);
        //列表的点击事件
        mLvAllPeople.setOnItemClickListener(mOnItemClickListener);

        //添加数据源
        ThreadUtil.runBackground(new QueryAllPeople());
    }

    /**
     * Returns a new list with a letter header before each run of people sharing a first letter, or
     * null for null input. Example: people with letters a, a, b give [A, p1, p2, B, p3] and the
     * index A to 0, B to 3. Runs are detected only against the previous person, so input not
     * grouped by letter yields repeated headers, and the map keeps the later position.
     */
    List<OrgPeople> saveLetterIndex(List<OrgPeople> data) {
        if (data == null) {
            return null;
        }
        //清除上一次搜索的索引
        mLetterIndex.clear();
        List<OrgPeople> ret = new ArrayList<>(data.size() + 27);
        String lastLetterChar = null;
        Iterator<OrgPeople> iterator = data.iterator();
        String letter;
        OrgPeople people;
        while (iterator.hasNext()) {
            people = iterator.next();
            letter = people.getSFirstSpell();
            //大写
            if (letter != null) {
                letter = letter.toUpperCase();
            } else {
                // People without a first letter fall into a group under an empty-string header.
                letter = "";
            }
            //首字母不同
            if (!TextUtils.equals(letter, lastLetterChar)) {
                //首字母 与 索引的映射
                mLetterIndex.put(letter, ret.size());
                //添加字母节点
                OrgLetter nodeLetter = new OrgLetter(letter);
                // lastLetterChar starts as null, so the first person always gets a header, even
                // one with the empty-string letter.
                ret.add(nodeLetter);
                ret.add(people);
                lastLetterChar = letter;
            } else {
                ret.add(people);
            }
        }
        return ret;
    }

    /**
     * Orders people by a single sort character from getChar using plain String comparison, so
     * upper- and lower-case letters sort apart.
     */
    class PeopleComparator implements Comparator<OrgPeople> {

        private final Context mContext;

        PeopleComparator(Context ctx) {
            mContext = ctx;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public int compare(OrgPeople lhs, OrgPeople rhs) {
            String l = getChar(lhs, mContext);
            String r = getChar(rhs, mContext);
            return l.compareTo(r);
        }

        /**
         * Uses the stored first letter if present. Otherwise it derives the letter from the first
         * character of the pinyin of the person's name and writes it back to the person, so later
         * comparisons and saveLetterIndex see it. A person with no name gets # and nothing is
         * stored.
         */
        String getChar(OrgPeople p, Context ctx) {
            String first = p.getSFirstSpell();
            if (TextUtils.isEmpty(first)) {
                if (!TextUtils.isEmpty(p.getSPersonName())) {
                    first = PinyinHelper.toPinyin(ctx, p.getSPersonName());
                    if (first != null && first.length() > 0) {
                        first = first.substring(0, 1);
                    }
                    p.setSFirstSpell(first);
                } else {
                    first = "#";
                }
            }
            return first;
        }


    }

    /**
     * 搜索所有的人员，并刷新
     */
    class QueryAllPeople implements Runnable {

        QueryAllPeople() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            // Empty or whitespace-only text becomes null before being passed to the listener.
            String keyword = mEtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                keyword = null;
            }
            List<OrgPeople> all = getOnPeopleSelectedListener().getPeoplesByKeyWord(keyword);
            Activity act = getActivity();
            // If the fragment has been detached by the time the query finishes, the result is
            // dropped.
            if (act != null) {
                final List<OrgPeople> result = all;
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Building the index and adapter happens on the main thread, so
                        // mLetterIndex and mListDataSource are only written there.
                        mListDataSource = saveLetterIndex(result);
                        new UpdatePeopleList().run();
                    }
                });
            }
        }

    }

    class UpdatePeopleList implements Runnable {

        UpdatePeopleList() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            // A new adapter is created on every query rather than updating the old one; any
            // exception is printed and the list keeps its previous adapter.
            try {
                mAllPeopleAdapter = new AllPeopleAdapter(getActivity(), mListDataSource, getExcludePeopleIds(), isMultiChoice());
                mLvAllPeople.setAdapter(mAllPeopleAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 字母选择的事件，将改变列表中的数据
     */
    private LetterNavView.OnLetterChangedListener mOnLetterChangedListener = new LetterNavView.OnLetterChangedListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        // While the finger moves along the bar, the tip view shows the current letter, changing
        // its text only when it differs.
        @Override
        public void onLetterChanging(String letter) {
            if (mTvTip.getVisibility() != View.VISIBLE) {
                mTvTip.setVisibility(View.VISIBLE);
            }
            if (!mTvTip.getText().toString().equals(letter)) {
                mTvTip.setText(letter);
            }
        }

        @Override
        public void onLetterChanged(String letter) {
            mTvTip.setText(letter);
            mTvTip.setVisibility(View.INVISIBLE);

            // The # entry has no scroll target, so after hiding the tip nothing else happens.
            if (letter.equals("#")) {
                return;
            }
            if (mListDataSource != null) {
                // Jumps to the header row recorded for that letter. A letter with no group shows a
                // toast instead, and nothing happens before the first load.
                if (mLetterIndex.get(letter) != null) {
                    mLvAllPeople.setSelection(mLetterIndex.get(letter));
                } else {
                    GlobalToast.showToast(getActivity(), String.format(getString(R.string.co_org_hint_empty_people4letter), letter), Toast.LENGTH_SHORT);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows carry their data item and view holder as tags. Header rows are skipped even if
            // OrgLetter is an OrgPeople subtype.
            AbstractOrg org = (AbstractOrg) view.getTag(R.id.data);
            if (!(org instanceof OrgPeople) || org instanceof OrgLetter) {
                return;
            }
            OrgPeople people = (OrgPeople) org;
            people.setSelect(!people.isSelect());
            PeopleViewHolder holder = (PeopleViewHolder) view.getTag(R.id.holder);
            holder.checked.setChecked(people.isSelect());

            // In multi-choice mode the tap toggles membership in the selection. In single-choice
            // mode every tap, including one that clears the checkmark, selects the person and
            // completes the selection.
            if (isMultiChoice()) {
                if (people.isSelect()) {
                    getOnPeopleSelectedListener().onSelectPeople(people);
                } else {
                    getOnPeopleSelectedListener().onRemovePeople(people);
                }
            } else {
                if (getOnPeopleSelectedListener() != null) {
                    getOnPeopleSelectedListener().onSelectPeople(people);
                    getOnPeopleSelectedListener().onPeopleSelectedComplete();
                }
            }

        }
    };

    @Override
    public BaseAdapter getMemberAdapter() {
        // Null until the first query has finished on the main thread.
        return mAllPeopleAdapter;
    }

}
