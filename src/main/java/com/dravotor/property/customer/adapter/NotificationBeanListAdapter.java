/*
 * Renders one notification per list row. It reuses or inflates a cell, then sets the title, logo,
 * imageViewBidu and imageViewNew markers, content text and a friendly time from the
 * NotificationBean at that position. Rows are recycled through the ViewHolder stored as the view's
 * tag. Read state comes from two places: the bean's readStatus and a locally stored read list
 * keyed by login token and notification id. A hit in the local list overrides readStatus.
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
import com.dravotor.property.customer.bean.NotificationBean;
import com.dravotor.property.customer.tools.ToolDateTime;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NotificationBeanListAdapter extends
		ListBaseAdapter<NotificationBean> {

	/**
	 * Holds the cell's six views so a recycled row is refilled without looking views up again; the
	 * ButterKnife.bind call fills every annotated field.
	 */
	public static class ViewHolder {
		@Bind(R.id.imageViewLogo)
		ImageView imageView;
		@Bind(R.id.imageViewNew)
		ImageView imageViewNew;
		@Bind(R.id.imageViewBidu)
		ImageView imageViewBidu;
		@Bind(R.id.iv_title)
		TextView title;
		@Bind(R.id.iv_brief)
		TextView brief;
		@Bind(R.id.iv_timeDescription)
		TextView timeDescription;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

	@Override
	public View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A convertView with no holder tag cannot be reused, so a fresh cell is inflated and
		// tagged instead.
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.list_cell_notification_bean, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// position must be a valid index into mDatas, or get throws.
		final NotificationBean bean = mDatas.get(position);

		holder.title.setText(bean.getTitle());

        if(bean.getNoticeType()==5)//个人通知
        {
            String ivLogoUrl = bean.getLogo();
            // The placeholder is set before any fetch, so a recycled row whose logo is null or
            // lacks "http" never keeps the previous row's image.
            holder.imageView.setImageResource(R.drawable.icon_gerentongzhi);
            if(ivLogoUrl!=null && ivLogoUrl.contains("http"))
            {
                ImageLoader.getInstance().displayImage(ivLogoUrl, holder.imageView, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.icon_gerentongzhi));
            }
        }
        else {
            // Notice types other than 5 use the general icon, both as the fallback and as the
            // loader placeholder.
            holder.imageView.setImageResource(R.drawable.icon_putongtongzhi_bg);

            String ivLogoUrl=bean.getLogo();
            if(ivLogoUrl!=null && ivLogoUrl.contains("http"))
            {
                ImageLoader.getInstance().displayImage(ivLogoUrl, holder.imageView, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.icon_putongtongzhi_bg));
            }
        }
        // imageViewBidu is visible only for level 1. Level 2 and every other value hide it, so a
        // recycled row never keeps it.
        if(bean.getLevel()==1)
         {
             holder.imageViewBidu.setVisibility(View.VISIBLE);
         }
        else if(bean.getLevel()==2)
         {
             holder.imageViewBidu.setVisibility(View.GONE);
         }
        else{
             holder.imageViewBidu.setVisibility(View.GONE);
         }

        // imageViewNew shows only for readStatus 0. Any other value, including unexpected ones,
        // hides it.
        if(bean.getReadStatus()==0)//0是未读,1是已读
           {
               holder.imageViewNew.setVisibility(View.VISIBLE);
           }
        else if(bean.getReadStatus()==1)
           {
               holder.imageViewNew.setVisibility(View.GONE);
           }
        else{
               holder.imageViewNew.setVisibility(View.GONE);
           }
		holder.brief.setText(bean.getContent());

		holder.timeDescription.setText(ToolDateTime.formatFriendly(bean
				.getCreateTimestamp()));

		// The key joins the login token, a fixed 1 and the notification id with underscores; for
		// example, token abc and id 42 give abc_1_42. It is looked up in new_list.pref.
		// getLoginUser() must return a user here, or this line throws.
		boolean isReaded = AppContext
				.isOnReadedPostList("new_list.pref",
						AppContext.getInstance().getLoginUser().getToken()
								+ "_"
								+ 1
								+ "_" + bean.getNotificationId());

		// A locally recorded read wins over readStatus: the title turns to the hint colour and
		// imageViewNew hides, even when readStatus is 0. The else branch resets the title colour,
		// because a recycled row may still carry the hint colour.
		if (isReaded) {
			holder.title.setTextColor(parent.getContext().getResources()
					.getColor(R.color.color_textview_hint));
			holder.imageViewNew.setVisibility(View.GONE);
		} else {
			holder.title.setTextColor(parent.getContext().getResources()
					.getColor(R.color.color_title_textview_leftorright));
		}

		return convertView;
	}
}
