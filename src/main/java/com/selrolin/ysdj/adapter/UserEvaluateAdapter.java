/*
 * Shows product comments in a RecyclerView. setItems replaces the list and redraws every row, and
 * each row shows one comment's avatar, nickname, time and text. Views are looked up once per
 * ViewHolder rather than on every bind.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.CommentDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product comments: the user's avatar, name, time and text.
 */
public class UserEvaluateAdapter extends RecyclerView.Adapter<UserEvaluateAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called. setItems
     * stores the caller's list itself, not a copy.
     */
    private List<CommentDto.DataBean.ResultBean> items = new ArrayList<>();

    public UserEvaluateAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CommentDto.DataBean.ResultBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every row, so showing another page means passing the whole
        // combined list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentDto.DataBean.ResultBean item = items.get(position);
        // R.mipmap.logo is passed as the fallback image for the avatar.
        GlideUtil.setImage(context, item.getAvatar(), holder.avatarIv, R.mipmap.logo);
        holder.nameTv.setText(item.getNickname());
        holder.timeTv.setText(item.getCreateTime());
        holder.contentTv.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView avatarIv;
        final TextView nameTv;
        final TextView timeTv;
        final TextView contentTv;

        ViewHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_evaluate_avatar);
            nameTv = itemView.findViewById(R.id.tv_evaluate_name);
            timeTv = itemView.findViewById(R.id.tv_evaluate_time);
            contentTv = itemView.findViewById(R.id.tv_evaluate_content);
        }
    }
}
