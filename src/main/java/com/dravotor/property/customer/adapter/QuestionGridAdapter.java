/*
 * Renders one question type per grid cell, setting its name and a logo fetched from a URL built
 * from a prefix and a logo path, or a default picture. Cells are recycled through the ViewHolder
 * kept as the view's tag.
 */
package com.dravotor.property.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.customer.R;
import com.dravotor.property.customer.base.ListBaseAdapter;
import com.dravotor.property.customer.bean.QuestionBean;
import com.dravotor.property.customer.tools.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class QuestionGridAdapter  extends
		ListBaseAdapter<QuestionBean> {
	public static class ViewHolder {
		@Bind(R.id.question_type_name)
		TextView question_type_name;
		@Bind(R.id.imageViewLogo)
		ImageView imageViewLogo;
		public ViewHolder(View rootView) {
			// 整个类的成员变量都可以与控件进行绑定
			ButterKnife.bind(this, rootView);
		}
	}

	@Override
	public View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// An untagged convertView cannot supply a holder, so a new cell is inflated and tagged.
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.grid_item_question_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// position must index into mDatas.
		final QuestionBean questionBean = mDatas.get(position);
		
		String qName = questionBean.getName();		

		holder.question_type_name.setText(qName);

		// Java string concatenation turns a null part into the text null, so this URL is never
		// null. For that reason the check below tests the logo on its own as well.
		String logoUrl = questionBean.getUrlPrefix()+questionBean.getLogo();
        // The image is fetched only when the joined URL contains "http" and the logo is non-empty.
        // For example, a logo of "" shows the default even with an http prefix. The else branch
        // also clears a recycled cell's old image.
        if (logoUrl.contains("http") && questionBean.getLogo()!=null && questionBean.getLogo().length() >0) {
            ImageLoader.getInstance().displayImage(logoUrl, holder.imageViewLogo, ToolImage.getDisplayImageOptionsHomeBrief(R.drawable.pic_suishoupai_moren));
        }
        else{
            holder.imageViewLogo.setImageResource(R.drawable.pic_suishoupai_moren);
        }

		return convertView;
	}

}
