/*
 * Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext.RichTextConfig, zzhoujay), which
 * is not served here: the text to render and how, built by RichText.from(...) and carried out by
 * into(TextView).
 */
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTML text, its placeholder and its picture-tap listener.
 */
public class RichTextConfig {

    private static final String TAG = "RichText";

    private final String source;
    private DrawableGetter placeHolder;
    private OnImageClickListener imageClick;

    RichTextConfig(String source) {
        this.source = source;
    }

    /**
     * What each picture shows while it loads.
     */
    public RichTextConfig placeHolder(DrawableGetter placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    /**
     * Told when a picture is tapped.
     */
    public RichTextConfig imageClick(OnImageClickListener imageClick) {
        this.imageClick = imageClick;
        return this;
    }

    /**
     * Renders the text into textView. Pictures are as wide as the view.
     */
    public void into(final TextView textView) {
        if (RichText.debugMode) {
            Log.d(TAG, source);
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                ImageHolder holder = new ImageHolder(src);
                PictureDrawable picture = new PictureDrawable(textView);
                if (placeHolder != null) {
                    picture.show(placeHolder.getDrawable(holder, RichTextConfig.this, textView));
                }
                load(holder, picture, textView);
                return picture;
            }
        };
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, imageGetter, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClick != null) {
                        imageClick.imageClicked(imageUrls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    private void load(ImageHolder holder, final PictureDrawable picture, final TextView textView) {
        // Glide loads each picture, and onLoadFailed is not overridden, so a failed picture keeps
        // its placeholder, or shows nothing if none was set. The real RichText can show a
        // configured error image instead, an option this stub lacks.
        Glide.with(textView.getContext()).load(holder.source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                picture.show(resource);
                // Setting the text again lays it out with the picture's size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * The drawable the text holds for a picture: the placeholder first, then the picture, scaled
     * to the text view's width.
     */
    private static class PictureDrawable extends BitmapDrawable {

        private final TextView textView;
        private Drawable drawable;

        PictureDrawable(TextView textView) {
            this.textView = textView;
        }

        void show(Drawable drawable) {
            this.drawable = drawable;
            if (drawable == null) {
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available > 0 && width > 0) {
                height = height * available / width;
                width = available;
            }
            drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
