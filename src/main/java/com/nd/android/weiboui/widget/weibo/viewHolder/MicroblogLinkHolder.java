/*
 * Shows a shared-link card inside a microblog item and opens its target on tap. The constructor
 * inflates the link stub and caches the card's views. updateView fills those views from the
 * microblog's link info, parsing it from JSON when it is absent, and keeps that info for onClick.
 * onClick opens the in-app page or falls back to the web address.
 */
package com.nd.android.weiboui.widget.weibo.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.SharedLinkInfo;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.content.CsManager;
import com.nd.weibo.GlobalSetting;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class MicroblogLinkHolder implements View.OnClickListener
{
    private View linkContainer ;
    private TextView mTvShareContent ;
    private TextView mTvShareFrom ;
    private ImageView mIvShareIcon ;

    private SharedLinkInfo mSharedLinkInfo ;
    private Context mContext ;

    public MicroblogLinkHolder(Context context , View v)
    {
        mContext = context ;

        // The stub is replaced by its layout when inflated, so this constructor must run only once
        // per item view; a second holder on the same view would not find vsLink.
        ViewStub vs = (ViewStub) v.findViewById(R.id.vsLink) ;
        vs.inflate() ;
        linkContainer = v.findViewById(R.id.llLinkContainer) ;
        linkContainer.setVisibility(View.VISIBLE) ;
        mTvShareContent = (TextView) v.findViewById(R.id.tvLinkContent) ;
        mTvShareFrom = (TextView) v.findViewById(R.id.tvShareFrom) ;
        mIvShareIcon = (ImageView) v.findViewById(R.id.ivShareImage) ;
        linkContainer.setOnClickListener(this) ;
    }

    public void updateView(MicroblogInfoExt info)
    {
        try
        {
            // Link info already attached to the microblog is reused as is; the fallback parse
            // below is not stored back on the microblog.
            mSharedLinkInfo = info.getSharedLinkInfo();

            // With no parsed link info, it is built from the microblog's JSON. On a JSONException
            // the view is reset to empty defaults, but this partly filled object is kept for
            // clicks.
            if (mSharedLinkInfo == null)
            {
                mSharedLinkInfo = new SharedLinkInfo();
                JSONObject jsonObject = SharedLinkInfo.getShareJsonObject(info);
                mSharedLinkInfo.getValueByJson(jsonObject);
            }
            String shareContent = mSharedLinkInfo.sharedContent ;
            mTvShareContent.setText(shareContent) ;
            String shareFrom = mSharedLinkInfo.shareFrom ;
            // An empty source, or the text "null" in any case (for example "NULL"), hides the
            // source line.
            if (TextUtils.isEmpty(shareFrom) || shareFrom.toLowerCase().equals("null"))
            {
                mTvShareFrom.setVisibility(View.GONE);
            }
            else
            {
                mTvShareFrom.setVisibility(View.VISIBLE);
                mTvShareFrom.setText(shareFrom);
            }

            // The placeholder is set first so a reused view does not keep the previous post's
            // image while the new one loads, or when there is none.
            mIvShareIcon.setImageResource(R.drawable.weibo_ic_share);
            if (!TextUtils.isEmpty(mSharedLinkInfo.imageDentryId))
            {
                // The image id becomes a download URL for the 80-size variant, which is loaded
                // with the home-page cache options.
                String url = CsManager.getDownCsUrlByRangeDen(mSharedLinkInfo.imageDentryId, CsManager.CS_FILE_SIZE.SIZE_80);
                ImageLoader.getInstance().displayImage(url, mIvShareIcon, GlobalSetting.getHomepageCacheOpt());
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            mTvShareContent.setText("");
            mTvShareFrom.setVisibility(View.GONE);
            // Cancelling the pending load keeps a late image from replacing the placeholder set on
            // the next line.
            ImageLoader.getInstance().cancelDisplayTask(mIvShareIcon);
            mIvShareIcon.setImageResource(R.drawable.weibo_ic_share);
        }
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if(id == R.id.llLinkContainer)
        {
            // A componentUrl that the app factory accepts as a valid page opens that page;
            // anything else opens webUrl through the same goPage call.
            if (AppFactory.instance().getIApfPage().isValidPageUrl(new PageUri(mSharedLinkInfo.componentUrl)))
            {
                AppFactory.instance().goPage(mContext, mSharedLinkInfo.componentUrl);
            }
            else
            {
                AppFactory.instance().goPage(mContext , mSharedLinkInfo.webUrl);
            }
        }
    }
}
