/*
 * Shows the current decision's question and its comma-separated answers as slices of a PieView,
 * spins the pie to a random slice and shows the landed answer in a full-screen dialog. On creation
 * it seeds the database from the decides.json asset when the table is empty, then loads the record
 * whose id is saved under "decide_id", falling back to id "1" and then to the first record. The
 * fields decideId, question, answerText and answers hold the current record, and both the
 * activity-result callback and the Observer update refresh them from the database after edits made
 * on other screens. The observer is added in onCreate and removed in onDestroy.
 */
package com.evrenia.compass.tools.roulette2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.cc.common.SharePrefInstance;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.db.DBManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class BaseRoulette2Act extends BaseUpActivity implements Observer {
    public ImageView spinButton;
    public PieView pieView;
    public TextView questionView;
    public String question;
    public String answerText;
    /**
     * Slices shown on the pie, made by splitting answerText on commas; a random index into this
     * array picks the spin target.
     */
    public String[] answers;
    public String decideId;
    public List decides;

    /**
     * Static, so one dialog reference is shared by all instances of this activity; each spin tap
     * replaces it.
     */
    public static AlertDialog dialog;
    /**
     * Set when a spin starts and cleared when the pie reports a slice, so a tap during a spin does
     * not start a second rotation.
     */
    public boolean spinning = false;
    public RelativeLayout resultLayout;
    public FrameLayout resultFrame;
    public TextView hintView;
    /**
     * True only between onResume and onPause; the slice callback checks it so no haptics or dialog
     * happen while the activity is not in the foreground.
     */
    public boolean resumed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_roulette2_layout);

        ObservableObject.instance.addObserver(this);

        spinButton = findViewById(R.id.spin_button);
        pieView = findViewById(R.id.pie_view);
        questionView = findViewById(R.id.question);
        TextView addDecideBtn = findViewById(R.id.tv_add);
        TextView editDecideBtn = findViewById(R.id.tv_edit);
        addDecideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseRoulette2Act.this, DecideActivity.class);
                // How the result is handled depends on the "resultCode" in the returned intent,
                // not on this one; see resultLauncher.
                intent.putExtra("resultCode", 1);
                resultLauncher.launch(intent);
            }
        });

        editDecideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(BaseRoulette2Act.this, OptionActivity.class);
                // Passes the current record to the editor; when it returns resultCode 2 the
                // callback reloads the record by decideId.
                intent.putExtra("id", decideId);
                intent.putExtra("answer", answerText);
                intent.putExtra("question", question);
                intent.putExtra("fromHome", true);
                intent.putExtra("resultCode", 2);
                resultLauncher.launch(intent);
            }
        });

        pieView.setListener(new PieView.RotateListener() {
            @Override
            public void onSliceSelected(String value) {
                // Cleared before the foreground check, so the next tap can spin again even if this
                // result is not shown.
                spinning = false;
                if (!resumed) return;
                pieView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                ((TextView) resultLayout.findViewById(R.id.result_content)).setText(value);

                ((ImageView) resultLayout.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Uses the dialog and resultLayout from the latest spin tap; after show the window
                // gets a transparent background, full-screen size, 40-pixel top and bottom padding
                // on its decor view and a transparent status bar.
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                dialog.addContentView(resultLayout, params);
                dialog.getWindow().getDecorView().setPadding(0, 40, 0, 40);
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        });
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                // Hook for subclasses, run on every tap before the result layout is rebuilt.
                reset();
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseRoulette2Act.this);
                // A new result layout is inflated on each tap, so the text and close listener set
                // later in onSliceSelected act on this copy.
                resultLayout = (RelativeLayout) LayoutInflater.from(BaseRoulette2Act.this).inflate(R.layout.base_roulette2_result, null);
                resultFrame = resultLayout.findViewById(R.id.result_frame);
                hintView = resultLayout.findViewById(R.id.spinning_hint);
                hintView.setVisibility(View.VISIBLE);
                // While a spin runs, the tap still rebuilds the layout and dialog but does not
                // rotate the pie again.
                if (!spinning) {
                    Random random = new Random();
                    int randNum;
                    int answerArray = answers.length;
                    Log.d("randNum: ", "answerArray.length:" + String.valueOf(answerArray));
                    if (answerArray > 0) {
                        // nextInt(n) returns 0 to n-1, so with four answers the target is slice 0,
                        // 1, 2 or 3.
                        randNum = random.nextInt(answerArray);
                        Log.d("randNum: ", String.valueOf(randNum));
                    } else {
                        // With no answers the pie is sent to position 0.
                        randNum = 0;
                    }
                    Log.d("randNum: ", String.valueOf(randNum));
                    pieView.rotateToPosition(randNum);
                }
                spinning = true;
                // The dialog is only created here and shown by onSliceSelected; touching outside
                // does not dismiss it, so the close button dismisses it.
                dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
            }
        });

        //这里在第一次运行的时候，加入初始值
        decides = ((DBManager) AppContext.getInstance(this).getDbManager()).queryAll();

        for (int i = 0; i < decides.size(); i++) {
            Map map = (Map) decides.get(i);
        }

        // Seeding runs only when the table has no records.
        if (decides.size() == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                InputStream inputStream = getAssets().open("decides.json");
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are appended without their line breaks, giving the whole asset as one
                    // JSON string.
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                // On a read failure the error is only printed and parsing continues with whatever
                // text was read.
                e.printStackTrace();
            }

            String json = stringBuilder.toString();
            Gson gson = new Gson();

            // The TypeToken keeps the generic type so Gson builds a List of DatabaseBean objects.
            List<DatabaseBean> dataList = gson.fromJson(json, new TypeToken<List<DatabaseBean>>() {
            }.getType());

            for (DatabaseBean data : dataList) {
                // Each answer list is stored comma-joined, e.g. ["Yes","No"] becomes "Yes,No", the
                // form that the split on commas below reverses.
                String answers = TextUtils.join(",", data.getAnswer());
                DBManager dbManager = (DBManager) AppContext.getInstance(this).getDbManager();
                String question = data.getQuestion();
                dbManager.insertRecord(question, answers);
            }

            ArrayList list = ((DBManager) AppContext.getInstance(this).getDbManager()).queryAll();
            if (list.size() > 0) {
                //默认第一个是当前item
                Map map = (Map) list.get(0);
                String id = (String) map.get("id");
                // The first seeded record becomes the current decision so the "decide_id" lookup
                // below finds it.
                SharePrefInstance.getInstance(this).prefs.saveString("decide_id", id);
            }
        }

        String id = SharePrefInstance.getInstance(this).prefs.getString("decide_id");
        // With no saved id, id "1" is tried.
        if (TextUtils.isEmpty(id)) id = "1";
        HashMap map = ((DBManager) AppContext.getInstance(this).getDbManager()).queryById(id);
        // An empty map means no record has that id; the first record is then used and its id saved
        // so later starts look it up directly.
        if (map.isEmpty()) {
            ArrayList list = ((DBManager) AppContext.getInstance(this).getDbManager()).queryAll();
            if (list.size() > 0) {
                //默认第一个是当前item
                Map firstMap = (Map) list.get(0);
                String firstId = (String) firstMap.get("id");
                String firstQuestion = (String) firstMap.get("question");
                String firstAnswer = (String) firstMap.get("answer");
                SharePrefInstance.getInstance(this).prefs.saveString("decide_id", firstId);
                decideId = firstId;
                question = firstQuestion;
                answerText = firstAnswer;
                answers = firstAnswer.split(",");
                questionView.setText(firstQuestion);
                pieView.setOptions(answers);
                pieView.invalidate();
            }
        } else {
            String _id = (String) map.get("id");
            String _question = (String) map.get("question");
            String _answer = (String) map.get("answer");
            decideId = _id;
            question = _question;
            answerText = _answer;
            answers = answerText.split(",");
            questionView.setText(_question);
            pieView.setOptions(answers);
            pieView.invalidate();
        }
    }

    @Override
    public final void onPause() {
        // Cleared before super, so slice results arriving from now on skip haptics and the dialog.
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Returns false for every item, so no menu item is consumed here.
        return false;
    }

    /**
     * 告诉子类开始复位置
     */
    public void reset() {

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        // Removing the observer stops the shared ObservableObject instance from calling update on
        // this destroyed activity and from keeping a reference to it.
        ObservableObject.instance.deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any result other than RESULT_OK changes nothing.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // A missing "resultCode" extra reads as -1 and takes the second branch.
                int resultCode = data.getIntExtra("resultCode", -1);
                // 在这里处理回调结果
                if (resultCode == 2) {
                    // Code 2 means the current record was edited, so it is reloaded by the
                    // unchanged decideId.
                    HashMap map = ((DBManager) AppContext.getInstance(BaseRoulette2Act.this).getDbManager()).queryById(decideId);
                    question = (String) map.get("question");
                    answerText = (String) map.get("answer");
                    questionView.setText(question);
                    // Rotation returns to 0 so the pie is drawn from its starting angle with the
                    // new slices.
                    pieView.setRotation(0);
                    answers = answerText.split(",");
                    pieView.setOptions(answers);
                    pieView.invalidate();
                } else if (resultCode == -1) {
                    // Otherwise the chosen record's id arrives in "data_return" and becomes the
                    // current decision; this branch does not write it to "decide_id".
                    String dataReturn = data.getStringExtra("data_return");
                    HashMap map = ((DBManager) AppContext.getInstance(BaseRoulette2Act.this).getDbManager()).queryById(dataReturn);
                    decideId = dataReturn;
                    question = (String) map.get("question");
                    answerText = (String) map.get("answer");
                    questionView.setText(question);
                    pieView.setRotation(0);
                    answers = answerText.split(",");
                    pieView.setOptions(answers);
                    pieView.invalidate();
                }
            }
        }
    });

    @Override
    public final void update(Observable observable, Object data) {
        // Called when ObservableObject notifies its observers; the current record is read again so
        // changes made on other screens show up.
        HashMap map = ((DBManager) AppContext.getInstance(this).getDbManager()).queryById(decideId);
        // The current record no longer exists, so the first record is used and its id saved, as in
        // onCreate.
        if (map.isEmpty()) {
            ArrayList list = ((DBManager) AppContext.getInstance(this).getDbManager()).queryAll();
            if (list.size() > 0) {
                //默认第一个是当前item
                Map firstMap = (Map) list.get(0);
                String firstId = (String) firstMap.get("id");
                String firstQuestion = (String) firstMap.get("question");
                String firstAnswer = (String) firstMap.get("answer");
                SharePrefInstance.getInstance(this).prefs.saveString("decide_id", firstId);
                decideId = firstId;
                question = firstQuestion;
                answerText = firstAnswer;
                answers = firstAnswer.split(",");
                questionView.setText(firstQuestion);
                pieView.setOptions(answers);
                pieView.invalidate();
            }
        } else {
            question = (String) map.get("question");
            answerText = (String) map.get("answer");
            questionView.setText(question);
            pieView.setRotation(0);
            answers = answerText.split(",");
            pieView.setOptions(answers);
            pieView.invalidate();
        }
    }
}
