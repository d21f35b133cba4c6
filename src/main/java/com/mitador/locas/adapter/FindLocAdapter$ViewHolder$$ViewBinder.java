/*
 * Copies the child views of one list row into the fields of a FindLocAdapter.ViewHolder, and
 * clears those fields again. The holder's constructor calls ButterKnife.bind(this, convertView),
 * which finds this binder by its class name and runs bind with the row view as source. bind fills
 * 27 fields, each with one lookup and one cast, and unbind nulls the same 27 fields. The pairs
 * here must stay in step with the holder's @Bind annotations and with the ids in the row layout.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * The bound T extends FindLocAdapter.ViewHolder lets bind write the holder's fields without a cast
 * of the target. Their protected access is reachable because the binder sits in the same package.
 */
public class FindLocAdapter$ViewHolder$$ViewBinder<T extends FindLocAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView looks the id up under source and throws if it
     * is absent. castView then converts the View to the field's declared type, which is inferred
     * from the assignment, and throws if the view has another class. The string argument only
     * names the field in those error messages. Every lookup is required, so one missing id in the
     * layout makes the whole bind fail.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_find_commentTwo, "field 'commentTwo'");
        target.commentTwo = finder.castView(view, R.id.list_item_find_commentTwo, "field 'commentTwo'");
        view = finder.findRequiredView(source, R.id.list_item_find_oneTime, "field 'oneTime'");
        target.oneTime = finder.castView(view, R.id.list_item_find_oneTime, "field 'oneTime'");
        view = finder.findRequiredView(source, R.id.list_item_find_comNum, "field 'comNum'");
        target.comNum = finder.castView(view, R.id.list_item_find_comNum, "field 'comNum'");
        view = finder.findRequiredView(source, R.id.list_item_find_commentOne, "field 'commentOne'");
        target.commentOne = finder.castView(view, R.id.list_item_find_commentOne, "field 'commentOne'");
        view = finder.findRequiredView(source, R.id.list_item_find_oneCon, "field 'oneCon'");
        target.oneCon = finder.castView(view, R.id.list_item_find_oneCon, "field 'oneCon'");
        view = finder.findRequiredView(source, R.id.list_item_find_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.list_item_find_comment, "field 'comment'");
        // Not every id shares the list_item_find_ prefix. tv_delete_loc, ll_image_content, pb_view
        // and rl_cancle_find use their own names, so renaming them in the layout has to be
        // mirrored here.
        view = finder.findRequiredView(source, R.id.tv_delete_loc, "field 'tv_delete_loc'");
        target.tv_delete_loc = finder.castView(view, R.id.tv_delete_loc, "field 'tv_delete_loc'");
        view = finder.findRequiredView(source, R.id.ll_image_content, "field 'll_image_content'");
        target.ll_image_content = finder.castView(view, R.id.ll_image_content, "field 'll_image_content'");
        view = finder.findRequiredView(source, R.id.list_item_find_twoName, "field 'twoName'");
        target.twoName = finder.castView(view, R.id.list_item_find_twoName, "field 'twoName'");
        view = finder.findRequiredView(source, R.id.list_item_find_name, "field 'name'");
        target.name = finder.castView(view, R.id.list_item_find_name, "field 'name'");
        // Field and id names differ here. ll_find_comment is filled from ll_find_comment_loc, and
        // further down content comes from list_item_find_context, so match the layout by id rather
        // than by field name.
        view = finder.findRequiredView(source, R.id.ll_find_comment_loc, "field 'll_find_comment'");
        target.ll_find_comment = finder.castView(view, R.id.ll_find_comment_loc, "field 'll_find_comment'");
        view = finder.findRequiredView(source, R.id.list_item_find_collect, "field 'collect'");
        target.collect = finder.castView(view, R.id.list_item_find_collect, "field 'collect'");
        // castView assigns this view to a ProgressBar field, so the view with id pb_view has to be
        // a ProgressBar or a subclass of it.
        view = finder.findRequiredView(source, R.id.pb_view, "field 'pb_view'");
        target.pb_view = finder.castView(view, R.id.pb_view, "field 'pb_view'");
        view = finder.findRequiredView(source, R.id.list_item_find_head, "field 'head'");
        target.head = finder.castView(view, R.id.list_item_find_head, "field 'head'");
        view = finder.findRequiredView(source, R.id.list_item_find_checkNum, "field 'checkNum'");
        target.checkNum = finder.castView(view, R.id.list_item_find_checkNum, "field 'checkNum'");
        view = finder.findRequiredView(source, R.id.list_item_find_oneName, "field 'oneName'");
        target.oneName = finder.castView(view, R.id.list_item_find_oneName, "field 'oneName'");
        view = finder.findRequiredView(source, R.id.list_item_find_mName, "field 'mName'");
        target.mName = finder.castView(view, R.id.list_item_find_mName, "field 'mName'");
        view = finder.findRequiredView(source, R.id.list_item_find_context, "field 'content'");
        target.content = finder.castView(view, R.id.list_item_find_context, "field 'content'");
        view = finder.findRequiredView(source, R.id.list_item_find_oneHead, "field 'oneHead'");
        target.oneHead = finder.castView(view, R.id.list_item_find_oneHead, "field 'oneHead'");
        view = finder.findRequiredView(source, R.id.list_item_find_collectNum, "field 'collectNum'");
        target.collectNum = finder.castView(view, R.id.list_item_find_collectNum, "field 'collectNum'");
        view = finder.findRequiredView(source, R.id.list_item_find_collectImage, "field 'collectImage'");
        target.collectImage = finder.castView(view, R.id.list_item_find_collectImage, "field 'collectImage'");
        view = finder.findRequiredView(source, R.id.list_item_find_twoCon, "field 'twoCon'");
        target.twoCon = finder.castView(view, R.id.list_item_find_twoCon, "field 'twoCon'");
        view = finder.findRequiredView(source, R.id.list_item_find_conImage, "field 'conImage'");
        target.conImage = finder.castView(view, R.id.list_item_find_conImage, "field 'conImage'");
        view = finder.findRequiredView(source, R.id.rl_cancle_find, "field 'rl_cancle_find'");
        target.rl_cancle_find = finder.castView(view, R.id.rl_cancle_find, "field 'rl_cancle_find'");
        view = finder.findRequiredView(source, R.id.list_item_find_twoTime, "field 'twoTime'");
        target.twoTime = finder.castView(view, R.id.list_item_find_twoTime, "field 'twoTime'");
        view = finder.findRequiredView(source, R.id.list_item_find_twoHead, "field 'twoHead'");
        target.twoHead = finder.castView(view, R.id.list_item_find_twoHead, "field 'twoHead'");
        view = finder.findRequiredView(source, R.id.list_item_find_sendTime, "field 'sendTime'");
        target.sendTime = finder.castView(view, R.id.list_item_find_sendTime, "field 'sendTime'");
    }

    /**
     * Drops every reference that bind set, so the holder no longer keeps the row's views alive.
     * After this the fields are null, and code that reads them, such as FindLocAdapter.setData,
     * would throw a NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        target.commentTwo = null;
        target.oneTime = null;
        target.comNum = null;
        target.commentOne = null;
        target.oneCon = null;
        target.comment = null;
        target.tv_delete_loc = null;
        target.ll_image_content = null;
        target.twoName = null;
        target.name = null;
        target.ll_find_comment = null;
        target.collect = null;
        target.pb_view = null;
        target.head = null;
        target.checkNum = null;
        target.oneName = null;
        target.mName = null;
        target.content = null;
        target.oneHead = null;
        target.collectNum = null;
        target.collectImage = null;
        target.twoCon = null;
        target.conImage = null;
        target.rl_cancle_find = null;
        target.twoTime = null;
        target.twoHead = null;
        target.sendTime = null;
    }
}
