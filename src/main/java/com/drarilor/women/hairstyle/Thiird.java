/*
 * Runs a photo editing screen for the image whose URI arrives in the "uri" intent extra, sized to
 * the screen width. Two grid panels let the user drop hairstyle drawables and stickers onto a
 * StickerView. A text tool adds one draggable text view, with seek bars for size and rotation and
 * dialogs for font and color. The save button captures the image layout's drawing cache and writes
 * it as a JPEG to external storage. A banner ad loads at startup, and an interstitial is shown as
 * soon as any requested load finishes. All listeners are attached in onClickListeners, which needs
 * every view found first.
 */
package com.drarilor.women.hairstyle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class Thiird extends AppCompatActivity {


    /**
     * Banner ad, loaded once in onCreate with the shared adRequest.
     */
    AdView adView;

    /*toolbar buttons*/
    ImageView text,save,font,color;
    /*seekbar*/
    SeekBar seekBarsize,seekBarrotation;
    /*for text*/
    TextView textView;
    /*layout holding the seekbars*/
    RelativeLayout seekbarLayout;
    StickerView stickerView;
    /*for grid view*/
    GridView easterGrid, easterGrid1;
    ImageView easter, easter1;

    /**
     * Offset between the text view's position and the finger's raw screen position. It is captured
     * on ACTION_DOWN and added back on each ACTION_MOVE, so the grab point stays under the finger.
     */
    private float dX, dY;
    /**
     * frame is the layout whose drawing cache becomes the saved bitmap, so whatever it draws at
     * save time ends up in the JPEG.
     */
    RelativeLayout easterLayout,easterLayout1,frame;

    /*Button*/
    ImageButton easterBack,easterBack1;
    /*image*/
    TouchImageView main;

    ImageView share;
    /**
     * Parsed from the "uri" string extra, which onCreate expects the previous screen to supply.
     */
    Uri uri;

    /**
     * Interstitial whose listener shows it the moment a load completes. Each loadAd call, on save
     * and on picking a hairstyle, can therefore bring up an ad.
     */
    InterstitialAd iad;

    /*admob request*/
    AdRequest adRequest = new AdRequest.Builder().build();



    /**
     * Drawables for the hairstyle grid. The click handler indexes this array by position, and
     * ObjectAdapter draws its images from it.
     */
    Integer[] objectThumbIDs = {
            R.drawable.h1,
            R.drawable.h2,
            R.drawable.h3,
            R.drawable.h4,
            R.drawable.h5,
            R.drawable.h6,
            R.drawable.h7,
            R.drawable.h8,
            R.drawable.h9,
            R.drawable.h10,
            R.drawable.h11,
            R.drawable.h12,
            R.drawable.h13,
            R.drawable.h14,
            R.drawable.h15,



    };


    /**
     * Sticker drawables for the second grid. ObjectAdapter1 takes both its count and its images
     * from here, and the click handler indexes it by position.
     */
    Integer[] stickers = {
            R.drawable.love_sticker_1,
            R.drawable.love_sticker_2,
            R.drawable.love_sticker_3,
            R.drawable.love_sticker_4,
            R.drawable.love_sticker_5,
            R.drawable.love_sticker_6,
            R.drawable.love_sticker_7,
            R.drawable.love_sticker_8,
            R.drawable.love_sticker_9,
            R.drawable.love_sticker_10,
            R.drawable.love_sticker_11

    };
    /*for art on the image*/
    Integer[] objectthumb = {
            R.drawable.h1,
            R.drawable.h2,
            R.drawable.h3,
            R.drawable.h4,
            R.drawable.h5,
            R.drawable.h6,
            R.drawable.h7,
            R.drawable.h8,
            R.drawable.h9,
            R.drawable.h10,
            R.drawable.h11,
            R.drawable.h12,
            R.drawable.h13,
            R.drawable.h14,
            R.drawable.h15


    };



    /*design for text*/
    private String[] Fonts = {"fonts/font_1.ttf", "fonts/font_2.ttf",
            "fonts/font_3.ttf", "fonts/font_4.ttf", "fonts/font_5.ttf",
            "fonts/font_6.ttf", "fonts/font_7.ttf", "fonts/font_8.ttf",
            "fonts/font_9.ttf", "fonts/font_10.ttf", "fonts/font_11.ttf",
            "fonts/font_12.ttf", "fonts/font_13.ttf", "fonts/font_14.ttf",
            "fonts/font_15.ttf", "fonts/font_16.ttf", "fonts/font_17.ttf",
            "fonts/font_18.ttf", "fonts/font_19.ttf", "fonts/font_20.ttf",
            "fonts/font_21.ttf", "fonts/font_22.ttf" };


    /**
     * Read by the text touch listener. When false, touches on the text are still consumed but do
     * not move it.
     */
    private boolean isTextmode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        // Forces portrait, the orientation in which the image height below is derived from the
        // screen width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        /*init for admob*/
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // The interstitial is only configured here; the save and hairstyle-pick handlers load it
        // later.
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.interstitial_ad));
        iad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing inside onAdLoaded makes the ad appear at once whenever a requested load
                // succeeds.
                iad.show();
            }
        });


        /*for find id of image,text*/
        textView = (TextView) findViewById(R.id.showtext);
        seekBarsize = (SeekBar) findViewById(R.id.seekbarsize);
        color = (ImageView) findViewById(R.id.color);
        font = (ImageView) findViewById(R.id.font);
        seekBarrotation = (SeekBar) findViewById(R.id.seekbarrotation);
        seekbarLayout=(RelativeLayout)findViewById(R.id.seekbar);
        easterGrid = (GridView) findViewById(R.id.easterGridView);
        easterGrid1 = (GridView) findViewById(R.id.easterGridView1);
        easter = (ImageView) findViewById(R.id.gf);
        easter1 = (ImageView) findViewById(R.id.sticker);
        text = (ImageView) findViewById(R.id.text);
        save = (ImageView) findViewById(R.id.save);
        easterLayout = (RelativeLayout) findViewById(R.id.easterLayout);
        easterLayout1 = (RelativeLayout) findViewById(R.id.easterLayout1);
        main = (TouchImageView) findViewById(R.id.editorMainImage);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        frame=(RelativeLayout)findViewById(R.id.imageLayout);
        easterBack = (ImageButton) findViewById(R.id.easterBackButton);
        easterBack1 = (ImageButton) findViewById(R.id.easterBackButton1);

        /*uri passed in by the previous activity*/
        uri = Uri.parse(getIntent().getStringExtra("uri"));
        main.setImageURI(uri);

        /*for dynamically height and width*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height is 1.1875 times the screen width, a 16:19 width-to-height box. For example, a
        // 1080 px wide display gives (int) 1282.5 = 1282 px.
        int height = (int) (displayMetrics.widthPixels*1.1875);
        main.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        easterGrid.setAdapter(new ObjectAdapter(this));
        // Listeners are attached only after every view has been looked up, because
        // onClickListeners dereferences them all.
        onClickListeners();
        main.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        easterGrid1.setAdapter(new ObjectAdapter1(this));
        // A repeated call swaps each listener for an identical new one, since a view keeps only
        // its latest listener.
        onClickListeners();



    }



    private void findViewsById(int saveimage) {
    }

    /**
     * Wires the toolbar buttons, both grid panels, the sticker view and the text dialogs. It must
     * run after onCreate has assigned all view fields.
     */
    private void onClickListeners() {

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests an interstitial, which the onCreate listener shows once loaded. The
                // save below goes ahead without waiting for it.
                iad.loadAd(adRequest);

                    // Hides the sticker selection controls first so their borders and icons are
                    // not drawn into the captured bitmap.
                    stickerView.showControls(false);
                    frame.setDrawingCacheEnabled(true);
                    // createBitmap copies the cache, because disabling the drawing cache on the
                    // next line destroys the cached bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(frame.getDrawingCache());
                    frame.setDrawingCacheEnabled(false);


                int min = 0;
                int max = 1000000;
                Random r = new Random();
                // Random number from 0 to 999999 appended to the fixed prefix to form the file
                // name.
                int number = r.nextInt(max - min) + min;
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Women Hairstyle 2019");
                // mkdirs returns false when the folder already exists. The result is not checked,
                // and any real failure surfaces as an IOException on the write.
                myDir.mkdirs();
                String fname = "Women Hairstyle 2019" + number + ".jpg";
                File file = new File(myDir, fname);
                // If the random name matches an earlier save, that file is replaced.
                if (file.exists()) file.delete();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    MediaScannerConnection.scanFile(Thiird.this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
                    Toast.makeText(Thiird.this, "File saved to " + root + "/Women Hairstyle 2019", Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Any write failure ends here, and the captured bitmap is dropped without
                    // being saved.
                    Toast.makeText(Thiird.this, "File not saved", Toast.LENGTH_LONG).show();
                }
            }


        });

        /* back button of easter egg */

        easterBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                easterLayout.setVisibility(View.GONE);

                // Sets the toolbar buttons back to clickable after the panel closes.
                clickable(true);

            }
        });
        easterBack1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                easterLayout1.setVisibility(View.GONE);

                clickable(true);

            }
        });

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo hides the sticker controls. Tapping a sticker shows them again
                // through onStickerClicked.
                stickerView.showControls(false);
            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker) {

                stickerView.showControls(true);
            }

            // The remaining interface callbacks have empty bodies, so those sticker events trigger
            // nothing on this screen.
            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

        });




        easter.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The two panels are exclusive. Opening this one closes the sticker panel, and
                // tapping it again closes both.
                if (easterLayout.getVisibility() == View.GONE){

                    easterLayout.setVisibility(View.VISIBLE);

                    easterLayout1.setVisibility(View.GONE);


                }


                else
                {
                    easterLayout.setVisibility(View.GONE);
                    easterLayout1.setVisibility(View.GONE);
                }

            }
        });

        easter1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Mirror of the hairstyle toggle: opening the sticker panel closes the hairstyle
                // panel.
                if (easterLayout1.getVisibility() == View.GONE){
                    easterLayout1.setVisibility(View.VISIBLE);
                    easterLayout.setVisibility(View.GONE);


                }


                else
                {
                    easterLayout1.setVisibility(View.GONE);
                    easterLayout.setVisibility(View.GONE);
                }

            }
        });

        easterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {

                // Each hairstyle pick also requests an interstitial, shown by the listener once
                // loaded. Sticker picks make no ad request.
                iad.loadAd(adRequest);
                /*add sticker*/
                Drawable drawable = getResources().getDrawable(objectThumbIDs[position]);
                // Each pick wraps the chosen drawable in a new DrawableSticker and hands it to the
                // sticker view, then closes the panel.
                stickerView.addSticker(new DrawableSticker(drawable));
                easterLayout.setVisibility(View.GONE);


            }
        });

        easterGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {

                /*add sticker*/
                Drawable drawable = getResources().getDrawable(stickers[position]);
                // Same flow as the hairstyle grid, but indexed into stickers and without an ad
                // request.
                stickerView.addSticker(new DrawableSticker(drawable));
                easterLayout1.setVisibility(View.GONE);


            }
        });

        // Shows the size and rotation bars and the text view, makes the text draggable, then opens
        // a dialog for entering the text.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*for visible of seekbar*/
                seekBarsize.setVisibility(View.VISIBLE);
                seekBarrotation.setVisibility(View.VISIBLE);

                /*add text*/
                textView.setVisibility(View.VISIBLE);

                /*for drag the textview*/
                textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (isTextmode) {
                            // ACTION_MASK strips the pointer index bits, so multi-touch pointer
                            // events fall through to default.
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_DOWN:

                                    // Worked trace: a view at x=100 touched at raw x=300 gives
                                    // dX=-200. Moving the finger to raw x=350 then puts the view
                                    // at 350-200=150.
                                    dX = view.getX() - event.getRawX();
                                    dY = view.getY() - event.getRawY();
                                    break;

                                case MotionEvent.ACTION_MOVE:
                                    // Raw coordinates are screen-based, so the stored offset keeps
                                    // the motion correct wherever the parent sits. The
                                    // zero-duration animation moves the view at once.
                                    view.animate()
                                            .x(event.getRawX() + dX)
                                            .y(event.getRawY() + dY)
                                            .setDuration(0)
                                            .start();

                                    break;

                                default:
                                    break;
                            }
                        }
                        // Returning true consumes every touch, even when dragging is off, so the
                        // view keeps receiving the rest of the gesture.
                        return true;
                    }
                });


                // Raises the text above its siblings so it draws on top and receives touches
                // first.
                textView.bringToFront();
                textView.invalidate();


                /*dialog box*/
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        Thiird.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the dialog supplies its own container.
                final View dialogView = inflater.inflate(R.layout.edit_name, null);
                final EditText name = (EditText) dialogView.findViewById(R.id.name);
                alertDialog.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // Input is trimmed, so an empty or blank entry leaves the text
                                // view showing empty text.
                                final String n = name.getText().toString().trim();
                                if (textView != null) {
                                    textView.setText(n);
                                    textView.bringToFront();

                                    // Size and rotation listeners are replaced on every OK, each
                                    // starting again with its own fresh p and angle fields.
                                    seekBarsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                        // Mirrors the bar's latest value. It starts at 30,
                                        // matching the initial progress set below.
                                        int p = 30;

                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                            p = i;
                                            // setTextSize(float) takes scaled pixels, so the bar's
                                            // 0 to 200 range maps directly to 0 to 200 sp.
                                            textView.setTextSize(p);
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {

                                        }

                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            // Writes back the last reported value, leaving the bar
                                            // where the user released it.
                                            seekBarsize.setProgress(p);
                                        }
                                    });

                                    // Max and progress are set after the listener is attached. If
                                    // the bar was not already at 30, setProgress(30) fires
                                    // onProgressChanged and resizes the text to 30 sp.
                                    seekBarsize.setMax(200);
                                    seekBarsize.setProgress(30);
                                    seekBarrotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                        // Rotation in degrees, taken straight from the bar's 0 to
                                        // 360 progress. For example, progress 90 turns the text a
                                        // quarter turn clockwise.
                                        float angle = 0;

                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                            angle = i;
                                            textView.setRotation(angle);
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {

                                        }

                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            seekBarrotation.setProgress((int) (angle));
                                        }
                                    });

                                    // The rotation bar keeps its current progress here, and the
                                    // text's rotation changes only when the bar next moves.
                                    seekBarrotation.setMax(360);



                                    textView.bringToFront();
                                    textView.invalidate();

                                }
                                dialog.dismiss();
                            }
                        });
                alertDialog.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.setView(dialogView);
                alertDialog.show();

            }
        });


        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides both bars while a font is being chosen.
                seekBarsize.setVisibility(View.GONE);
                seekBarrotation.setVisibility(View.GONE);
                final Dialog openDialog = new Dialog(Thiird.this);
                openDialog.setContentView(R.layout.fontlist);
                openDialog.setTitle("CHOOSE FONT");
                // Places the font dialog at the right edge of the screen.
                openDialog.getWindow().setGravity(Gravity.RIGHT);
                ListView fontlist = (ListView) openDialog.findViewById(R.id.showfont);

                ArrayList<Model> data = new ArrayList<Model>();

                // One list row per font path, so list position i lines up with Fonts[i]. Every row
                // model carries the same name.
                for (int i = 0; i < Fonts.length; i++) {
                    Model model = new Model();
                    model.setName("Women");
                    data.add(model);
                }
                fontlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        /*for change font*/
                        if (textView != null) {
                            // Loads the typeface from the app's assets by path each time a font is
                            // picked.
                            Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), Fonts[i]);
                            textView.setTypeface(tf);
                            textView.invalidate();
                        }

                        openDialog.dismiss();
                    }
                });
                fontlist.setAdapter( new MyAdapter(Thiird.this,data,
                        getApplicationContext()));
                openDialog.show();

            }
        });


        /*for color*/
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*for dismiss seekbar*/
                seekBarsize.setVisibility(View.GONE);
                seekBarrotation.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        Thiird.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The picker lives in the inflated layout, and its selected color is read only
                // when OK is pressed.
                final View dialogView = inflater.inflate(R.layout.colorpicker, null);
                final ColorPickerView colorPickerView = (ColorPickerView) dialogView
                        .findViewById(R.id.color_picker_view);

                alertDialog.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // Applies the selected color to the text view, whether or not the
                                // text is currently shown.
                                textView.setTextColor(colorPickerView
                                        .getSelectedColor());
                                textView.invalidate();
                                dialog.dismiss();
                            }
                        });

                alertDialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                alertDialog.setView(dialogView);
                alertDialog.show();

            }
        });

    }


    @Override
    public void onBackPressed() {
        // Starts Second and finishes this screen, so back always leads to Second and this editor
        // leaves the back stack.
        startActivity(new Intent(Thiird.this, Second.class));
        finish();

    }

    /**
     * Adapter for the hairstyle grid. Item and id are both just the position, and cell views are
     * reused through convertView.
     */
    public class ObjectAdapter extends BaseAdapter {
        private Context context;

        public ObjectAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            // The count comes from objectthumb while images come from objectThumbIDs. Both hold 15
            // drawables, so every position has an image.
            return objectthumb.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareImageView imageView;
            if (convertView == null) {
                imageView = new SquareImageView(context);
                // The 125 px height in these params is overridden by SquareImageView, which
                // measures itself square.
                imageView.setLayoutParams(new GridView.LayoutParams(250, 125));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(25, 25, 5, 5);
            } else {
                imageView = (SquareImageView) convertView;
            }
            imageView.setImageResource(objectThumbIDs[position]);
            return imageView;
        }



    }

    /**
     * Same pattern as ObjectAdapter, applied to the sticker grid with 250 by 250 cells and smaller
     * padding.
     */
    public class ObjectAdapter1 extends BaseAdapter {
        private Context context;

        public ObjectAdapter1(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            return stickers.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareImageView imageView;
            if (convertView == null) {
                imageView = new SquareImageView(context);
                imageView.setLayoutParams(new GridView.LayoutParams(250, 250));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(10, 10, 5, 5);
            } else {
                imageView = (SquareImageView) convertView;
            }
            imageView.setImageResource(stickers[position]);

            return imageView;
        }



    }

    /**
     * Image view that sets its height equal to its measured width, giving square grid cells.
     */
    public class SquareImageView extends AppCompatImageView {

        public SquareImageView(Context context) {
            super(context);
        }

        public SquareImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height spec is ignored, and the width is resolved from the width spec alone. For
            // example, an exact 250 px width measures as 250 by 250.
            int width = getDefaultSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec);
            setMeasuredDimension(width, width);

        }

    }

    /**
     * Sets the clickable state of the toolbar buttons together. share is touched only when it has
     * been assigned.
     */
    public void clickable(final Boolean enable) {

        easter.setClickable(enable);
        text.setClickable(enable);
        save.setClickable(enable);
        /*share is never looked up from the layout*/
        if (share != null) {
            share.setClickable(enable);
        }

    }

}
