/*
 * Shows system notices (InformBean) in list rows with a title, a time and a body that collapses to
 * three lines behind an expand control. Whether a body is longer than three lines is only known
 * after layout. The first bind of each message therefore measures it in a pre-draw callback and
 * caches the result in map under the message id. Later binds read that cache and choose the
 * collapsed or expanded state from the item's isOpen flag. Taps on the expand area pass the
 * position and item to openClickListener; the adapter itself never changes isOpen. Links in the
 * body are replaced with spans that open WebViewActivity.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.push.InformBean;
import com.mitador.locas.utils.Info;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemAdapter extends MyBaseAdapter<InformBean, SystemAdapter.ViewHolder> {
    protected OpenClickListener openClickListener;
    /**
     * One State per message id. Nothing here removes entries, so the map grows with each distinct
     * message bound, and messages that share an id share one measurement.
     */
    protected Map<String, State> map = new HashMap<String, State>();

    public SystemAdapter(Context context, List<InformBean> list) {
        super(context, list, R.layout.list_item_system);
    }

    public void setOpenClickListener(OpenClickListener openClickListener) {
        this.openClickListener = openClickListener;
    }

    @Override
    protected void setData(final ViewHolder viewHolder, final int position, final InformBean item) {
        final String key = item.getMsgId();
        // A new State starts unmeasured with count 3, so the cached branches below are skipped
        // until its first pre-draw has run.
        if (!map.containsKey(key)) {
            State state = new State();
            map.put(key, state);
        } else {
            State state = map.get(key);
        }

        // The line count is only known after layout, so it is read just before drawing. Each bind
        // adds a pre-draw listener that removes itself on the next draw.
        viewHolder.boundKey = key;
        ViewTreeObserver observer = viewHolder.content.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.content.getViewTreeObserver().removeOnPreDrawListener(this);
                // The holder may have been rebound to another message before this draw. The stale
                // callback then does nothing, so it cannot cache a line count under the wrong
                // message id.
                if (!TextUtils.equals(key, viewHolder.boundKey)) {
                    return true;
                }
                if (!map.get(key).hasMesure) {
                    // By the first draw, the text set further down in this method has been laid
                    // out. For example, a 5-line body reads 5, is cut to 3 lines with click shown,
                    // and the State becomes hasMesure true with count 5.
                    int maxLines = viewHolder.content.getLineCount();
                    if (maxLines > 3) {
                        viewHolder.content.setMaxLines(3);
                        viewHolder.click.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.click.setVisibility(View.GONE);
                    }
                    map.get(key).hasMesure = true;
                    map.get(key).count = maxLines;
                }
                return true;
            }
        });

        // Only measured messages take these branches: a count of 5 shows click, and a count of 2
        // hides it.
        if (map.get(key).hasMesure) {
            if (map.get(key).count > 3) {
                viewHolder.click.setVisibility(View.VISIBLE);
            } else {
                viewHolder.click.setVisibility(View.GONE);
            }
        }

        if (map.get(key).hasMesure) {
            if (item.isOpen()) {
                // 999 serves as no practical line limit for an expanded body. open and close are
                // swapped so that only the label matching the current state shows.
                viewHolder.content.setMaxLines(999);
                viewHolder.open.setVisibility(View.GONE);
                viewHolder.close.setVisibility(View.VISIBLE);
            } else {
                viewHolder.content.setMaxLines(3);
                viewHolder.close.setVisibility(View.GONE);
                viewHolder.open.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.title.setText(item.getTitle());
        viewHolder.time.setText(item.getSendTime());
        viewHolder.content.setText(item.getContent());
        viewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openClickListener != null) {
                    openClickListener.openClick(position, item);
                }
            }
        });

        // getText returns a Spannable only when the TextView keeps its text as a spannable buffer,
        // for example after autoLink has found links; plain text skips the link rewrite.
        CharSequence text = viewHolder.content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) viewHolder.content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span from the copy, not only URLSpans, so any other styling
            // in the body is dropped at this point.
            style.clearSpans();
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                // Each replacement covers the same range as the link it replaces; for example, a
                // link from 10 to 30 gets a MyURLSpan from 10 to 30.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            viewHolder.content.setText(style);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    class ViewHolder {
        @Bind(R.id.list_item_system_content)
        protected TextView content;
        @Bind(R.id.list_item_system_title)
        protected TextView title;
        @Bind(R.id.list_item_system_click)
        protected RelativeLayout click;
        @Bind(R.id.list_item_system_open)
        protected TextView open;
        @Bind(R.id.list_item_system_close)
        protected TextView close;
        @Bind(R.id.list_item_system_time)
        protected TextView time;
        protected String boundKey;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OpenClickListener {
        void openClick(int position, InformBean item);
    }

    /**
     * Per-message measurement cache: hasMesure turns true after the first pre-draw, and count then
     * holds the line count measured there.
     */
    class State {
        public boolean hasMesure = false;
        public int count = 3;
    }

    private class MyURLSpan extends ClickableSpan {
        //需要跳转的链接
        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            widget.setBackgroundColor(Color.parseColor("#00000000"));
            if (TextUtils.isEmpty(mUrl))
                return;
            // The link opens inside the app instead of through URLSpan's default action. The URL
            // is first passed through Info.getDataUrl and is sent under the extra key url.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", Info.getDataUrl(mUrl));
            context.startActivity(intent);
        }
    }
}
