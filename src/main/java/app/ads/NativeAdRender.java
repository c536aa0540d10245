/*
 * Builds and fills the layout for a non-express native ad when the SDK asks for it. createView
 * inflates one layout per pattern type and keeps it for reuse. renderAdView then looks up the
 * child views, fills in icon, text, logo and ad-choice content, shows the image or media area that
 * matches the pattern type, and registers click and creative views with the ad data. renderAdView
 * uses the context stored by createView, so it depends on createView having been called first.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelteto.ad.R;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdRender implements WMNativeAdRender {

    public static final String TAG = "NativeAdRender";

    /**
     * Set on every createView call and read by renderAdView for Glide and the SDK bind calls. It
     * is null until createView has run.
     */
    public Context context;

    /**
     * Keyed by pattern type. Types 2, 3 and 4 each inflate and cache their own copy of the same
     * layout; only type 1 uses a different one.
     */
    public Map<Integer, View> viewCache = new HashMap<>();


    public NativeAdRender() {
    }

    @Override
    public View createView(Context context, int patternType) {
        Log.d(TAG, "---------createView----------" + patternType);
        this.context = context;
        //缓存视图
        View cacheView = viewCache.get(patternType);
        if (cacheView == null) {
            if (patternType == 1) {
                cacheView = LayoutInflater.from(context).inflate(R.layout.j, null);
            } else {
                cacheView = LayoutInflater.from(context).inflate(R.layout.i, null);
            }
            this.viewCache.put(patternType, cacheView);
        }
        // A view can have only one parent, so a cached view still attached to an earlier container
        // is detached before being returned; adding it while still attached would throw.
        if (cacheView.getParent() != null) {
            ((ViewGroup) cacheView.getParent()).removeView(cacheView);
        }
        return cacheView;
    }

    /**
     * These fields are looked up again from the given view on every renderAdView call, so they
     * always point into the most recently rendered layout.
     */
    public ImageView iconView;
    public ImageView adLogoView;
    public RelativeLayout adChoiceContainer;
    public ImageView adClickView;
    public TextView titleView;
    public TextView descView;
    public Button ctaButton;
    public View mediaContainer;
    public Button startButton;
    public Button pauseButton;
    public Button stopButton;
    public FrameLayout mediaFrame;
    public ImageView imageMain;
    public LinearLayout threeImageLayout;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ImageView imageThird;

    /**
     * Needs ctaButton to have been found by renderAdView first. INVISIBLE, unlike GONE, keeps the
     * button's space in the layout.
     */
    public void setCtaText(String ctaText) {
        if (!TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void renderAdView(View view, WMNativeAdData data) {
        Log.d(TAG, "renderAdView:" + data.getTitle());
        iconView = view.findViewById(R.id.M);
        adLogoView = view.findViewById(R.id.x);
        adChoiceContainer = view.findViewById(R.id.w);
        adClickView = view.findViewById(R.id.P);
        titleView = view.findViewById(R.id.l0);
        descView = view.findViewById(R.id.k0);
        ctaButton = view.findViewById(R.id.s);
        mediaContainer = view.findViewById(R.id.Z0);
        startButton = view.findViewById(R.id.u);
        pauseButton = view.findViewById(R.id.t);
        stopButton = view.findViewById(R.id.v);
        mediaFrame = view.findViewById(R.id.b0);
        imageMain = view.findViewById(R.id.N);
        threeImageLayout = view.findViewById(R.id.c0);
        imageFirst = view.findViewById(R.id.J);
        imageSecond = view.findViewById(R.id.K);
        imageThird = view.findViewById(R.id.L);

        // With no icon URL the icon is hidden, so a reused view does not keep the earlier ad's icon.
        if (!TextUtils.isEmpty(data.getIconUrl())) {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext()).load(data.getIconUrl()).into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        } else {
            // The title and description always receive text, so a reused view never keeps an
            // earlier ad's text.
            titleView.setText("点开有惊喜");
        }
        if (!TextUtils.isEmpty(data.getDesc())) {
            descView.setText(data.getDesc());
        } else {
            descView.setText("听说点开它的人都交了好运!");
        }
        //设置广告标识
        if (data.getAdLogo() != null) {
            adLogoView.setVisibility(View.VISIBLE);
            adLogoView.setImageBitmap(data.getAdLogo());
        } else {
            adLogoView.setVisibility(View.GONE);
        }
        if (data.getAdChoice() != null) {
            adChoiceContainer.setVisibility(View.VISIBLE);
            // Clearing first stops a reused container from collecting ad-choice views from earlier
            // renders.
            adChoiceContainer.removeAllViews();
            adChoiceContainer.addView(data.getAdChoice());
        } else {
            adChoiceContainer.setVisibility(View.GONE);
        }

        // The whole ad view plus the image area are registered as click targets, and the CTA
        // button is registered as the creative view.
        List<View> clickViewList = new ArrayList<>();
        //设置自己需要能点击的view到列表中
        clickViewList.add(view);
        //设置创意类广告里交互的视图到列表中
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(ctaButton);

        List<ImageView> imageViews = new ArrayList<>();
        int patternType = data.getAdPatternType();
        Log.d(TAG, "patternType:" + patternType);
        if (patternType == 1) {
            //单图
            imageMain.setVisibility(View.VISIBLE);
            //绑定主要大图
            mediaContainer.setVisibility(View.GONE);
            threeImageLayout.setVisibility(View.GONE);
            mediaFrame.setVisibility(View.GONE);
            clickViewList.add(imageMain);
            imageViews.add(imageMain);
        } else if (patternType == 2) {
            // Type 2 gets the same handling as type 1: the main image is shown, bound and
            // clickable, and the three-image row and media areas are hidden.
            imageMain.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.GONE);
            threeImageLayout.setVisibility(View.GONE);
            mediaFrame.setVisibility(View.GONE);
            //绑定主要大图
            clickViewList.add(imageMain);
            imageViews.add(imageMain);
        } else if (patternType == 3) {
            //三小图
            threeImageLayout.setVisibility(View.VISIBLE);
            imageMain.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.GONE);
            mediaFrame.setVisibility(View.GONE);
            // The whole three-image row is the click target, while images are bound to its three
            // views in order.
            clickViewList.add(threeImageLayout);

            imageViews.add(imageFirst);
            imageViews.add(imageSecond);
            imageViews.add(imageThird);
        }

        //设置交互类型、点击View
        data.bindViewForInteraction(context, view, clickViewList, creativeViewList, adClickView);

        // Image binding and media binding exclude each other. Types 1 to 3 fill imageViews, so
        // only type 4 reaches the media branch. Any other type changes no visibility and keeps
        // whatever the reused view showed last.
        if (!imageViews.isEmpty()) {
            //加载图片
            data.bindImageViews(context, imageViews, 0);
        } else if (patternType == 4) {
            //创建媒体播放控件
            imageMain.setVisibility(View.GONE);
            threeImageLayout.setVisibility(View.GONE);
            mediaFrame.setVisibility(View.VISIBLE);
            //绑定媒体view
            data.bindMediaView(context, mediaFrame);
            //设置控制按钮布局
            mediaContainer.setVisibility(View.VISIBLE);
            // One listener serves all three buttons and tells them apart by comparing the clicked
            // view with the button fields.
            View.OnClickListener onClickListener = v -> {
                if (v == startButton) {
                    data.startVideo();
                } else if (v == pauseButton) {
                    data.pauseVideo();
                } else if (v == stopButton) {
                    data.stopVideo();
                }
            };
            startButton.setOnClickListener(onClickListener);
            pauseButton.setOnClickListener(onClickListener);
            stopButton.setOnClickListener(onClickListener);
        }

        String ctaText = data.getCTAText();
        Log.d(TAG, "ctaText:" + ctaText);
        setCtaText(ctaText);
    }
}
