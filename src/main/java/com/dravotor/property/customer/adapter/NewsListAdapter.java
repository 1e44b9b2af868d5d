/*
 * Lists NewsBriefBean items as rows with a picture, title, brief text, time and counts, and marks
 * what has been read. getRealView first hides the two badge icons. It then lets the item's type
 * choose the default picture and which badges and counts are shown, loads the logo, and finally
 * checks a locally stored read list keyed by login token, type and news id. That check runs last,
 * so it can hide a read-status badge that the type branch made visible.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.AppContext;
import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.NewsBriefBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsListAdapter extends ListBaseAdapter<NewsBriefBean> {

    @Override
    public View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_cell_event_bean, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        NewsBriefBean item = mDatas.get(position);
        vh.title.setText(item.getTitle());
        String imageUrl = item.getLogo();
        vh.brief.setText(item.getContent());
        vh.timeDescription.setText(item.getCreateTime());
        vh.number.setText(String.valueOf(item.getReadCount()));
        vh.good.setText(String.valueOf(item.getGoodCount()));
        // Both badges start hidden on every bind because rows are recycled; only the type 1 branch
        // turns them back on.
        vh.imageViewReadStatus.setVisibility(View.GONE);
        vh.imageViewBidu.setVisibility(View.GONE);
        int imageDef = R.drawable.pic_suishoupai_liebiao_moren;
        // Type 3 and any type other than 1 keep the default picture. The good count is hidden for
        // types 3 and 1 and shown for all other types.
        if (item.getType() == 3) {
            imageDef = R.drawable.pic_suishoupai_liebiao_moren;
            vh.good.setVisibility(View.INVISIBLE);
        } else if (item.getType() == 1) {
            if (item.getNoticeType() == 5) {
                imageDef = R.drawable.icon_gerentongzhi;
            } else {
                imageDef = R.drawable.icon_putongtongzhi_bg;
            }
            // An item whose getIsUserRead() is 0 shows the read-status badge, though the local
            // read list checked below may hide it again.
            if (item.getIsUserRead() == 0) {
                vh.imageViewReadStatus.setVisibility(View.VISIBLE);
            } else {
                vh.imageViewReadStatus.setVisibility(View.GONE);
            }
            vh.good.setVisibility(View.INVISIBLE);
            // Only level 1 shows imageViewBidu; level 2 and every other level hide it.
            if (item.getLevel() == 1) {
                vh.imageViewBidu.setVisibility(View.VISIBLE);
            } else if (item.getLevel() == 2) {
                vh.imageViewBidu.setVisibility(View.GONE);
            } else {
                vh.imageViewBidu.setVisibility(View.GONE);
            }
        } else {
            imageDef = R.drawable.pic_suishoupai_liebiao_moren;
            vh.good.setVisibility(View.VISIBLE);
        }
        // Only logos containing "http" are loaded; a missing logo shows the default picture.
        if (imageUrl != null && imageUrl.contains("http")) {
            ImageLoader.getInstance().displayImage(imageUrl, vh.imageView, ToolImage.getDisplayImageOptionsHomeBrief(imageDef));
        } else {
            vh.imageView.setImageResource(imageDef);
        }

        // The token is read through getLoginUser() with no null check, so a logged-in user must be
        // present whenever this list is drawn.
        String token = AppContext.getInstance().getLoginUser().getToken();
        // Example: token abc, type 1 and news id 42 give the key abc_1_42, so the same news read
        // under another login or type counts as unread.
        String postId = token + "_" + item.getType() + "_" + item.getNewsId();
        boolean isReaded = AppContext.isOnReadedPostList("new_list.pref", postId);
        if (isReaded) {// 本地标识为已读
            vh.title.setTextColor(parent.getContext().getResources().getColor(R.color.color_textview_hint));
            vh.imageViewReadStatus.setVisibility(View.GONE);
        } else {// 未读
            vh.title.setTextColor(parent.getContext().getResources()
                    .getColor(R.color.color_title_textview_leftorright));
        }
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.imageViewReadStatus)
        ImageView imageViewReadStatus;
        @Bind(R.id.imageViewBidu)
        ImageView imageViewBidu;
        @Bind(R.id.iv_title)
        TextView title;
        @Bind(R.id.iv_brief)
        TextView brief;
        @Bind(R.id.iv_timeDescription)
        TextView timeDescription;
        @Bind(R.id.iv_number)
        TextView number;
        @Bind(R.id.iv_good)
        TextView good;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
