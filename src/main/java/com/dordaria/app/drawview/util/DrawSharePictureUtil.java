/*
 * Builds a shareable poster image for one goods item. setData fills an inflated layout with the
 * poster's avatar, names, prices, a mall icon and a generated QR code. startDraw then starts a
 * worker thread that maps the product image URLs, sizes each image and paints the top section, the
 * rounded images stacked vertically and the bottom section onto one tall bitmap. That bitmap is
 * saved, recompressed to JPEG in the public Pictures directory at a width chosen from its ratio,
 * and the result is reported to the Listener. setData must run before startDraw, because the
 * drawing reads imageUrlList and localImagePathMap, which setData creates.
 */
package com.dordaria.app.drawview.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.util.Utils;
import com.dordaria.app.util.ZXingUtil;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.sdk.bean.resource.GoodsPoster;
import com.sdk.type.Mall;
import com.sdk.type.util.EnumUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The inflated rootView is not added to this layout as a child. Its three sections are measured by
 * hand in initView and painted onto offscreen canvases in draw.
 */
public class DrawSharePictureUtil extends LinearLayout {
    private final String TAG = "DrawSharePictureUtil";


    //长图统一宽度
    private int longPictureWidth;
    /**
     * Horizontal inset in pixels on each side of every product image, so the drawn image width is
     * longPictureWidth - 2 * picMargin; on a 1080-pixel-wide screen that is 1000.
     */
    private int picMargin;
    //长图压缩后最大宽度
    private int finalCompressLongPictureWidth;

    //单张图片最大为宽度的比例,如超出，则按比例进行裁剪
    private int maxSingleImageRatio = 3;

    /**
     * Set by setData and never null after it; an empty list removes the image section, including
     * its 16dp spacing, from the poster.
     */
    private List<String> imageUrlList;
    //使用LinkedHashMap保存到本地的地址是按顺序化为有序的
    private LinkedHashMap<String, String> localImagePathMap;


    /**
     * Both callbacks are invoked from draw, which runs on the worker thread started by
     * downloadAllImage, not on the main thread. The field is checked for null before each call, so
     * removeListener simply silences the result.
     */
    private Listener listener;

    public void removeListener() {
        this.listener = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the absolute path of the compressed JPEG; onFail is called only when
     * saving or compressing throws an IOException.
     */
    public interface Listener {

        /***
         * 生成图片的监听
         */
        void onSuccess(String sharePicturePath);

        void onFail();
    }

    public DrawSharePictureUtil(Context context) {
        super(context);
        init(context);
    }

    public DrawSharePictureUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawSharePictureUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private View rootView;
    private Context context;
    private SharedPreferences sp;

    private LinearLayout llTopView;
    private LinearLayout llContent;
    private LinearLayout llBottomView;

    private ImageView imgUserIcon;
    private TextView tvUserName;
    private TextView tvUserDes;
    private TextView tvContent;
    private ImageView imgQrCode;
    private TextView tvSubTitle;

    private TextView tv_name;
    private LinearLayout ll_labela;
    private TextView tv_labela;
    private TextView tv_price;
    private TextView tv_market_price;
    private TextView tv_qrcode_notb;
    private LinearLayout ll_qrcode_tb;


    private GoodsPoster shareInfo;


    /**
     * The poster is exactly as wide as the screen, and the section sizes used by draw are fixed
     * here at construction.
     */
    private void init(Context context) {
        this.context = context;
        sp = context.getApplicationContext().getSharedPreferences(
                "DrawSharePictureUtil", Context.MODE_PRIVATE);

        longPictureWidth = PhoneUtil.getPhoneWid(context);
        picMargin = 40;

        // Passing this as parent with attachToRoot false lets the root's layout params resolve
        // without adding the view to the hierarchy.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas, DrawSharePictureUtil.this, false);

        initView();
    }

    private void initView() {
        llTopView = rootView.findViewById(R.id.llTopView);
        llContent = rootView.findViewById(R.id.llContent);
        llBottomView = rootView.findViewById(R.id.llBottomView);

        imgUserIcon = rootView.findViewById(R.id.imgUserIcon);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvUserDes = rootView.findViewById(R.id.tvUserDes);
        tvContent = rootView.findViewById(R.id.tvContent);
        imgQrCode = rootView.findViewById(R.id.imgQrCode);
        tvSubTitle = rootView.findViewById(R.id.tvSubTitle);

        tv_name = rootView.findViewById(R.id.tv_name);
        ll_labela = rootView.findViewById(R.id.ll_labela);
        tv_labela = rootView.findViewById(R.id.tv_labela);
        tv_price = rootView.findViewById(R.id.tv_price);
        tv_market_price = rootView.findViewById(R.id.tv_market_price);
        tv_qrcode_notb = rootView.findViewById(R.id.tv_qrcode_notb);
        ll_qrcode_tb = rootView.findViewById(R.id.ll_qrcode_tb);

        // Each section is measured on its own because draw renders them as separate bitmaps at
        // separate y offsets.
        layoutView(llTopView);
        layoutView(llContent);
        layoutView(llBottomView);

        // These sizes are captured before setData sets any text, and nothing in this class
        // measures the sections again.
        widthTop = llTopView.getMeasuredWidth();
        heightTop = llTopView.getMeasuredHeight();
        widthContent = llContent.getMeasuredWidth();
        widthBottom = llBottomView.getMeasuredWidth();
        heightBottom = llBottomView.getMeasuredHeight();

    }

    /**
     * Lays the view out at screen size, then measures it with an exact screen width and an AT_MOST
     * height, then lays it out again at the measured size so that draw paints it at that size.
     * Integer.MAX_VALUE >> 2 keeps the height within the 30 bits a MeasureSpec leaves for size
     * after its two mode bits.
     */
    private void layoutView(View view) {
        int wid = PhoneUtil.getPhoneWid(context);
        view.layout(0, 0, wid, PhoneUtil.getPhoneHei(context));
        //根据规格将布局计算大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(wid,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        //将布局大小设计宽高
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    /**
     * shareInfo and its getGoods() are dereferenced without checks. Reusing and clearing
     * localImagePathMap keeps entries from an earlier setData call out of the next poster.
     */
    public void setData(GoodsPoster shareInfo) {
        this.shareInfo = shareInfo;
        this.imageUrlList = this.shareInfo.getGoods().getMulti_image();
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
        }
        if (localImagePathMap != null) {
            localImagePathMap.clear();
        } else {
            localImagePathMap = new LinkedHashMap<>();
        }


        tvSubTitle.setText(this.shareInfo.getContent());
        Glide.with(context).load(this.shareInfo.getAvatar()).into(imgUserIcon);
        // Encodes getQrcode() into an 800×800 bitmap drawn in main_color on white; the ImageView
        // scales it to the layout size.
        Bitmap qrCodeBitmap = ZXingUtil.createQRCodeBitmap(this.shareInfo.getQrcode(), 800, 800, "UTF-8", "H", "1", getResources().getColor(R.color.main_color), Color.WHITE);
        imgQrCode.setImageBitmap(qrCodeBitmap);

        tvUserName.setText(this.shareInfo.getName());
        tvUserDes.setText(this.shareInfo.getContent());
        // The coupon amount goes through Utils.cent2Y before being formatted into the "元券" label.
        if (this.shareInfo.getGoods().getCoupon_amount() > 0) {
            ll_labela.setVisibility(VISIBLE);
            tv_labela.setText(String.format("%s元券", "" + Utils.cent2Y(this.shareInfo.getGoods().getCoupon_amount())));
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row has the same layout
            // with or without a coupon.
            ll_labela.setVisibility(INVISIBLE);
        }

        // When a discounted price exists, both prices are shown with the original struck through.
        // Otherwise tv_price shows the preformatted price text and tv_market_price keeps whatever
        // text the layout gave it.
        if (this.shareInfo.getGoods().getDiscounted_price() > 0) {
            tv_price.setText("折后价: " + Utils.cent2Y(this.shareInfo.getGoods().getDiscounted_price()));
            tv_market_price.setText(String.format("原价: ¥%s", Utils.cent2Y(this.shareInfo.getGoods().getProd_price())));
            tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_market_price.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tv_price.setText(this.shareInfo.getGoods().getProd_price_txt());
        }

        // The two leading spaces are deliberate: the image span replaces the first character, and
        // the second stays as a gap between the icon and the name.
        SpannableString spanString = new SpannableString("  " + this.shareInfo.getGoods().getProd_name());
        Drawable d = null;
        // Picks the mall icon from the shop id; for TAOBAO, userType 1 selects ic_tm. Any mall
        // without a case leaves d null, and the name is then shown without an icon.
        switch (EnumUtil.getMallEnumByCode(this.shareInfo.getGoods().getShop_id())) {
            case TAOBAO:
                if (this.shareInfo.getGoods().getUserType() == 1) {
                    d = getResources().getDrawable(R.drawable.ic_tm);
                } else {
                    d = getResources().getDrawable(R.drawable.ic_taobao);
                }
                break;
            case VIP:
                d = getResources().getDrawable(R.drawable.ic_vipmall);
                break;
            case PDD:
                d = getResources().getDrawable(R.drawable.ic_pdd);
                break;
            case JD:
                d = getResources().getDrawable(R.drawable.ic_jd);
                break;
            case SUNING:
                d = getResources().getDrawable(R.drawable.ic_suning);
                break;
            default:
                break;
        }
        if(d == null){
            tv_name.setText(this.shareInfo.getGoods().getProd_name());
        } else {
            // An ImageSpan draws its drawable at the drawable's bounds, so the icon must be given
            // a 16dp square size here.
            d.setBounds(0, 0, Utils.dip2px(context, 16), Utils.dip2px(context, 16));
            ImageSpan span = new CenterAlignImageSpan(d);
            spanString.setSpan(span, 0, 1, 1);

            tv_name.setLineSpacing(8, 1);
            tv_name.setText(spanString);
        }

        // Only TAOBAO items show the ll_qrcode_tb block; every other mall shows tv_qrcode_notb
        // instead.
        if (this.shareInfo.getGoods().getShop_id() == Mall.TAOBAO.getId()) {

            ll_qrcode_tb.setVisibility(VISIBLE);
            tv_qrcode_notb.setVisibility(GONE);

        } else {

            ll_qrcode_tb.setVisibility(GONE);
            tv_qrcode_notb.setVisibility(VISIBLE);

        }

    }

    /**
     * Returns at once; the finished path or the failure arrives later through the Listener.
     */
    public void startDraw() {
        downloadAllImage();
    }

    /**
     * Nothing is downloaded here. Each URL is stored as its own local path, and Glide fetches the
     * URL later inside getSingleBitmap. An interrupted sleep is only printed, and drawing
     * continues.
     */
    private void downloadAllImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Duplicate URLs collapse to one map entry, but each lookup by URL still finds it.
                // The drawing loops iterate imageUrlList, so a duplicate is still drawn twice.
                for (int i = 0; i < imageUrlList.size(); i++) {
                    //直接以url作为图片路径
                    localImagePathMap.put(imageUrlList.get(i), imageUrlList.get(i));
                }
                // draw runs on this worker thread, which the blocking Glide get() in
                // getSingleBitmap requires, since Glide rejects that call on the main thread.
                draw();
            }
        }).start();
    }


    private int heightTop = 0, widthTop = 0;
    private int heightContent = 0, widthContent = 0;
    private int heightBottom = 0, widthBottom = 0;

    //最近一次加载出的单张图片
    Bitmap bitmap = null;

    /**
     * The section is painted at its measured size onto an ARGB bitmap, then passed through
     * ImageUtil.resizeImage to longPictureWidth by the same height. The measured width is the
     * screen width, which equals longPictureWidth.
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout linearLayout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        return ImageUtil.resizeImage(bitmap, longPictureWidth, height);
    }


    /***
     * 计算所有图片的高度
     */
    private int getAllImageHeight() {
        // Each image is scaled to the inset width and its height is capped at three times that
        // width. Example: with a 1000-pixel inset, a 500×800 image gives 1000 * 800 / 500 = 1600,
        // while a 400×2000 image exceeds 400 * 3 = 1200 and is capped at 3000. A 6dp gap is added
        // per image.
        int allImageHeight = 0;
        for (int i = 0; i < imageUrlList.size(); i++) {
            int[] wh = ImageUtil.getWidthHeight(localImagePathMap.get(imageUrlList.get(i)));
            int w = wh[0];
            int h = wh[1];
            // One image whose size cannot be read makes the whole total 750, whatever the other
            // images measure.
            if (w == 0) {
                Log.d(TAG, "getAllImageHeight -- width == 0");
                return 750;
            }
            wh[0] = longPictureWidth - 2 * picMargin;
            // The multiplication is done before the division, so the result is truncated only
            // once; 1000 * 333 / 500 gives 666.
            wh[1] = wh[0] * h / w;

            //如果大于最大长宽比，则直接按基准裁减
            if (h > w * maxSingleImageRatio) {
                wh[1] = wh[0] * maxSingleImageRatio;
                Log.d(TAG, "getAllImageHeight w h > maxSingleImageRatio = " + Arrays.toString(wh));
            }

            allImageHeight += wh[1];
        }
        //计算额外的图片之间的高度
        allImageHeight += PhoneUtil.dp2px(context, 6) * imageUrlList.size();
        Log.d(TAG, "---getAllImageHeight = " + allImageHeight);
        return allImageHeight;
    }

    /**
     * Uses the same scaling and cap as getAllImageHeight, so each bitmap's height matches the
     * space reserved for it in the canvas height and the y offsets.
     */
    private Bitmap getSingleBitmap(String localImagePath) {

        int[] wh = ImageUtil.getWidthHeight(localImagePath);
        int w = wh[0];
        int h = wh[1];
        if (w == 0) {
            Log.d(TAG, "getSingleBitmap -- width == 0");
            return null;
        }

        wh[0] = longPictureWidth - 2 * picMargin;
        wh[1] = wh[0] * h / w;


        try {

            //如果大于最大长宽比，则直接按基准裁减
            if (h > w * maxSingleImageRatio) {
                wh[1] = wh[0] * maxSingleImageRatio;
                Log.d(TAG, "getSingleBitmap w h > maxSingleImageRatio = " + Arrays.toString(wh));
            }

            // centerCrop into the exact target size, so capped images lose their top and bottom
            // equally. On any failure the method returns null.
            bitmap = null;
            // get() blocks the calling thread until Glide has loaded and cropped the image. The
            // shared field is cleared first, so a failed load returns null instead of the previous
            // image.
            bitmap = Glide.with(context)
                    .asBitmap() //必须，加载图片
                    .load(localImagePath)
                    .centerCrop()
                    .into(wh[0], wh[1])
                    .get();

            Log.d(TAG, "getSingleBitmap glide bitmap w h = " + bitmap.getWidth() + " , " + bitmap.getHeight());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            //OOM 直接返回
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Paints an opaque black rounded rectangle as a mask, then draws the source with SRC_IN, which
     * keeps source pixels only where the mask is, so the corners become transparent.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }
        try {
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, src, rect, paint);

            Log.d(TAG, "getRoundedCornerBitmap w h = " + outBitmap.getWidth() + " × " + outBitmap.getHeight());
            return outBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building the rounded copy throws an Exception, the original square bitmap is returned
        // and drawn instead.
        return bitmap;
    }

    /***
     * 获取以上的所有图片的高度 + topHeight
     */
    private int getAllTopHeightWithIndex(int index, int topHeight) {
        // Returns the y at which image index + 1 starts: topHeight plus the scaled heights and 6dp
        // gaps of images 0 to index. Example with heights 1600 and 3000 and a 6dp gap of 18px:
        // index 0 gives topHeight + 1600 + 18, so the second image starts there. A negative index
        // returns topHeight unchanged.
        if (index < 0) {
            Log.d(TAG, "---getAllTopHeightWithIndex = " + topHeight);
            return topHeight;
        }
        int allImageHeight = 0;
        for (int i = 0; i <= index; i++) {
            int[] wh = ImageUtil.getWidthHeight(localImagePathMap.get(imageUrlList.get(i)));
            int w = wh[0];
            int h = wh[1];
            // A zero-width image is drawn blank (getSingleBitmap returns null) and adds no height.
            if (w == 0) {
                continue;
            }

            wh[0] = longPictureWidth - 2 * picMargin;
            wh[1] = wh[0] * h / w;

            //如果大于最大长宽比，则直接按基准裁减
            if (h > w * maxSingleImageRatio) {
                wh[1] = wh[0] * maxSingleImageRatio;
                Log.d(TAG, "getAllImageHeight w h > maxSingleImageRatio = " + Arrays.toString(wh));
            }

            allImageHeight += wh[1];
        }
        //计算额外的图片之间的高度
        allImageHeight += PhoneUtil.dp2px(context, 6) * (index + 1);


        Log.d(TAG, "---getAllTopHeightWithIndex = " + (allImageHeight + topHeight));
        return allImageHeight + topHeight;
    }

    /***
     * 开始绘制图片
     */
    private void draw() {
        //布局的总高度
        int allHeight = heightTop + heightContent + heightBottom;

        //如果没有图片文件，则不计算图片高度
        if (imageUrlList != null & imageUrlList.size() > 0) {
            // The 16dp added here matches the extra offset used when the bottom section is placed
            // after the images.
            allHeight += getAllImageHeight() + PhoneUtil.dp2px(context, 16);
        }

        Bitmap bitmap;
        try {
            // ARGB_8888 uses 4 bytes per pixel; a 1080×6000 poster needs about 26 MB. The RGB_565
            // retry uses 2 bytes per pixel and so halves that.
            bitmap = Bitmap.createBitmap(longPictureWidth, allHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            //创建失败时，尝试使用内存更小的参数
            bitmap = Bitmap.createBitmap(longPictureWidth, allHeight, Bitmap.Config.RGB_565);
        }

        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through the transparent rounded corners and through any image slot
        // left undrawn.
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);//不失真
        paint.setDither(true);//防抖动
        paint.setFilterBitmap(true);//开启后双线性过滤将会获得更好的图片质量


        Bitmap topBitmap = getLinearLayoutBitmap(llTopView, widthTop, heightTop);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();

        //如果没有图片文件，则不绘制图片
        if (imageUrlList != null && imageUrlList.size() > 0) {
            //绘制图片内容
            //Y轴每次都计算上一个图片的高度
            int cornerDp = PhoneUtil.dp2px(context, 5);
            // Each image's y comes from getAllTopHeightWithIndex, which reads the dimensions of
            // every earlier image again, so the measuring work grows with the square of the image
            // count.
            for (int i = 0; i < imageUrlList.size(); i++) {
                Bitmap bitmapSingle = getSingleBitmap(localImagePathMap.get(imageUrlList.get(i)));
                //给图片加上圆角
                bitmapSingle = getRoundedCornerBitmap(bitmapSingle, cornerDp);
                int y = 0;
                if (i == 0) {
                    //第一个位于TOP高度下
                    y = heightTop + heightContent + PhoneUtil.dp2px(context, 13);
                } else {
                    y = getAllTopHeightWithIndex(i - 1, heightTop + heightContent + PhoneUtil.dp2px(context, 13));
                }
                // A null bitmap, from a zero width or a failed load, is skipped, and its area
                // stays white.
                if (bitmapSingle != null) {
                    canvas.drawBitmap(bitmapSingle, picMargin, y, paint);
                }
            }
        }

        // With images, the bottom section starts 16dp below the image block, as reserved in
        // allHeight. With no images, getAllImageHeight returns 0 because its loop and gap term are
        // both empty.
        if (imageUrlList != null && imageUrlList.size() > 0) {
            Bitmap bottomBitmap = getLinearLayoutBitmap(llBottomView, widthBottom, heightBottom);
            canvas.drawBitmap(bottomBitmap, 0, heightTop + heightContent + getAllImageHeight() + PhoneUtil.dp2px(context, 16), paint);
        } else {
            Bitmap bottomBitmap = getLinearLayoutBitmap(llBottomView, widthBottom, heightBottom);
            canvas.drawBitmap(bottomBitmap, 0, heightTop + heightContent + getAllImageHeight(), paint);
        }

        String path = null;
        try {
            // The full-size bitmap is saved first, and ImageUtil.getImageRatio on that file
            // selects the target width. Example: a ratio of 12 gives 750, 7 gives 900, and 3 keeps
            // the screen width.
            path = ImageUtil.saveBitmapBackPath(bitmap);

            float longPictureRatio = ImageUtil.getImageRatio(path);

            //比例大于等于10，压缩到750像素
            if (longPictureRatio >= 10) {
                finalCompressLongPictureWidth = 750;
            }
            //比例为5-10，压缩到900像素
            else if (longPictureRatio >= 5 && longPictureRatio < 10) {
                finalCompressLongPictureWidth = 900;
            }
            //比例小于5，按长图宽度
            else {
                finalCompressLongPictureWidth = longPictureWidth;
            }

            File targetFile;
            try {
                // CompressHelper writes a JPEG at quality 80, bounded only in width, named with
                // the current time into Pictures/mxd/, and returns the new file.
                targetFile = new CompressHelper.Builder(context)
                        .setMaxWidth(finalCompressLongPictureWidth)  // 设置最大宽度
                        .setMaxHeight(Integer.MAX_VALUE) // 设置最大高度
                        .setQuality(80)                    // 设置质量
                        //设置生成的图片名字
                        .setFileName("poster_" + System.currentTimeMillis())
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)          // 设置压缩格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/mxd/") //设置生成的图片路径
                        .build()
                        .compressToFile(new File(path));
            } catch (OutOfMemoryError error) {
                //压缩报OOM，则宽度减半并降低质量重试
                error.printStackTrace();
                // On OutOfMemoryError the retry halves the width and lowers the quality to 50; for
                // example, 900 pixels becomes 450.
                finalCompressLongPictureWidth = finalCompressLongPictureWidth / 2;

                targetFile = new CompressHelper.Builder(context)
                        .setMaxWidth(finalCompressLongPictureWidth)  // 设置最大宽度
                        .setMaxHeight(Integer.MAX_VALUE) // 设置最大高度
                        .setQuality(50)                    // 设置质量
                        //设置生成的图片名字
                        .setFileName("poster_" + System.currentTimeMillis())
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)          // 设置压缩格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/mxd/") //设置生成的图片路径
                        .build()
                        .compressToFile(new File(path));
            }

            String targetPath = targetFile.getAbsolutePath();
            Log.d(TAG, "最终生成的图片路径为：" + targetPath);

            // This call runs on the worker thread, so a listener that updates views must post that
            // work to the main thread.
            if (listener != null) {
                listener.onSuccess(targetPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onFail();
        }
    }


}
