/*
 * Shows a nine-palace analysis for a compass angle and a year passed in the launching intent, and
 * saves it as a row in the "list" table or updates an existing row. onCreate reads the extras into
 * fields and calls showResult. showResult fills a FengShuiBO with three nine-value sequences,
 * picks a result label, builds the name, color and year texts for each palace, writes them to the
 * views and wires the buttons. The save click writes the row, then either launches ShowRecords
 * through resultLauncher or sets this activity's result, and finishes. resultLauncher's callback
 * may set a result and go back, or swap the layout and run showResult again from the stored
 * fields.
 */
package com.evrenia.compass.tools.fwcl;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnalysisResultAct extends BaseUpActivity {
    /**
     * Default for numeric extras that are absent from the launching intent.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Set at the end of showResult to "create" when both addresses are null, otherwise "update".
     * The save click compares it with equals, so it must not be clicked before showResult has
     * finished once.
     */
    public String saveMode;
    public String address1;
    public String address2;
    /**
     * Raw degrees as received. showResult snaps local copies to 15-degree steps and never changes
     * this field.
     */
    public int angle;
    /**
     * Row _id targeted by an update. It is 0 when the extra is missing, which also makes
     * showResult label the save button with saveDiscard.
     */
    public long buildingId;
    public DbAdapter dbAdapter;
    public FengShuiBO fengShuiBo;
    public int year;
    /**
     * Passed to formatHour when building the direction text, and written to preferences on every
     * pause.
     */
    public final String language = "zh-CN";
    /**
     * Overwritten in onCreate by the "FROM" extra, which reads as 0 when absent. Only the value 1
     * makes the save click launch ShowRecords through resultLauncher.
     */
    public int fromSource = -1;

    /**
     * Static helper that takes the activity explicitly. Flags 0, 1 and 2 each open one dialog
     * built from string resources, whose button only dismisses it. Any other flag shows nothing.
     */
    public static void showTip(AnalysisResultAct analysisResultAct, int tipFlag) {
        if (tipFlag == 0) {
            analysisResultAct.showCustomDialog(analysisResultAct.getString(R.string.house_tip1), analysisResultAct.getString(R.string.house_TIP2), analysisResultAct.getString(R.string.house_TIP3), "", "\u786e\u5b9a", null, (dialog, which) -> dialog.dismiss());
            return;
        }
        if (1 == tipFlag) {
            analysisResultAct.showCustomDialog(analysisResultAct.getString(R.string.tip), analysisResultAct.getString(R.string.period_TIP), null, "", "\u786e\u5b9a", null, (dialog, which) -> dialog.dismiss());
            return;
        }
        if (2 == tipFlag) {
            analysisResultAct.showCustomDialog(analysisResultAct.getString(R.string.sitting_tip), analysisResultAct.getString(R.string.sitting_tip_2), null, "", "\u786e\u5b9a", null, (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts. Results other than RESULT_OK are ignored, and the code
     * carried in the "resultCode" extra decides what happens.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            int resultCode = data.getIntExtra("resultCode", -1);
            // Forwards 309 as this activity's own result, then leaves the screen.
            if (resultCode == 309) {
                setResult(309);
                onBackPressed();
            } else if (resultCode == 8) {
                // Forwards 8, switches to the saved layout, then rebuilds the whole screen.
                // showResult must run after setContentView so that its findViewById calls and
                // listeners bind to the views of the new layout.
                setResult(8);
                setContentView(R.layout.activity_analysis_result_saved);
                showResult(angle, year, address1, address2);
            }
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextUtils.isEmpty(SharePrefInstance.getInstance(this).prefs.getString("LANGUAGE"));

        // Created before any save click can run. The save click closes its helper after each
        // write, and onDestroy closes it again.
        dbAdapter = new DbAdapter(this);
        setContentView(R.layout.activity_analysis_result);
        Bundle extras = getIntent().getExtras();
        // Each numeric extra falls back to 0 when absent. The address strings stay null, which
        // later makes saveMode "create".
        angle = extras.getInt("angle", ZERO_VALUE);
        year = extras.getInt("year", ZERO_VALUE);
        address1 = extras.getString("addr1");
        address2 = extras.getString("addr2");
        buildingId = extras.getLong("BUILDING_ID", ZERO_VALUE);
        fromSource = extras.getInt("FROM");
        // Draws the screen from the fields just read. The result-launcher callback calls the same
        // method again.
        showResult(angle, year, address1, address2);
    }

    @Override
    public final void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.dbHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Writes the fixed language value into the "PREF_DATA" file on every pause. commit writes
        // synchronously, on the main thread.
        SharedPreferences.Editor edit = getSharedPreferences("PREF_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("LANGUAGE", language).commit();
    }

    /**
     * Computes everything from its arguments and fengShuiBo, then writes to views found in the
     * current layout, so a layout must already be set. Each call replaces fengShuiBo and
     * re-attaches every listener.
     */
    public final void showResult(int angle, int year, String address1, String address2) {
        getSupportActionBar().setTitle(R.string.title_analysis_result);
        fengShuiBo = new FengShuiBO(this);
        int realYear = year;
        // Values of 10 and above are shifted down by nine. For example, 12 becomes 3 and 10
        // becomes 1, while 9 stays 9 and 0 stays 0.
        if (year >= 10) {
            realYear = year - 9;
        }
        double angleAux = angle;
        // Snaps to the nearest multiple of 15. For example, 52 gives 3.47 steps, which rounds to 3
        // and yields 45. An angle of 353 gives 23.53 steps, which rounds to 24 and yields 360.
        fengShuiBo.sector = (int) (Math.round(angleAux / 15.0d) * 15L);
        int currentValue = realYear;
        // Counts up from realYear and wraps 10 back to 1. For example, realYear 8 gives palaces 1
        // to 9 the values 8, 9, 1, 2, 3, 4, 5, 6, 7.
        for (int i = 1; i <= 9; i++) {
            fengShuiBo.scores[i] = currentValue;
            currentValue++;
            if (currentValue == 10) {
                currentValue = 1;
            }
        }
        // The sector on the other side of the circle. For example, 45 gives 225, 180 gives 0 and
        // 360 gives 180.
        int oppositeAngle = fengShuiBo.sector < 180 ? fengShuiBo.sector + 180 : fengShuiBo.sector - 180;
        currentValue = fengShuiBo.getScoreForAngle(oppositeAngle);
        // directionSign returns 1 to count upward, and any other value counts downward. The wrap
        // checks only map 10 to 1 and 0 to 9, so the starting value must lie in 1..9 for every
        // stored value to stay in that range.
        int isClockwise = FengShuiBO.directionSign(realYear, oppositeAngle, currentValue);
        for (int i = 1; i <= 9; i++) {
            fengShuiBo.ratings[i] = currentValue;
            if (isClockwise == 1) {
                currentValue++;
            } else {
                currentValue--;
            }
            if (currentValue == 10) {
                currentValue = 1;
            }
            if (currentValue == 0) {
                currentValue = 9;
            }
        }
        // Same fill as the previous loop, but started from the value at the sector itself instead
        // of the opposite one.
        currentValue = fengShuiBo.getScoreForAngle(fengShuiBo.sector);
        isClockwise = FengShuiBO.directionSign(realYear, fengShuiBo.sector, currentValue);
        for (int i = 1; i <= 9; i++) {
            fengShuiBo.counts[i] = currentValue;
            if (isClockwise == 1) {
                currentValue++;
            } else {
                currentValue--;
            }
            if (currentValue == 10) {
                currentValue = 1;
            }
            if (currentValue == 0) {
                currentValue = 9;
            }
        }
        // Palace whose stars are compared with the period
        int centerIndex;
        // Every snapped angle from 0 to 360 hits a case. Angles outside that range fall to the
        // default index 0.
        switch (fengShuiBo.sector) {
            case 0:
            case 15:
            case 345:
            case 360:
                centerIndex = 6;
                break;
            case 30:
            case 45:
            case 60:
                centerIndex = 4;
                break;
            case 75:
            case 90:
            case 105:
                centerIndex = 8;
                break;
            case 120:
            case 135:
            case 150:
                centerIndex = 9;
                break;
            case 165:
            case 180:
            case 195:
                centerIndex = 5;
                break;
            case 210:
            case 225:
            case 240:
                centerIndex = 7;
                break;
            case 255:
            case 270:
            case 285:
                centerIndex = 3;
                break;
            case 300:
            case 315:
            case 330:
                centerIndex = 2;
                break;
            default:
                centerIndex = 0;
                break;
        }
        Context context = fengShuiBo.context;
        // The both-equal case is tested first. Otherwise a match on both sequences would be caught
        // by one of the single-match branches below.
        if (fengShuiBo.counts[centerIndex] == realYear && fengShuiBo.ratings[centerIndex] == realYear) {
            fengShuiBo.label = context.getResources().getString(R.string.center_11);
        } else if (fengShuiBo.counts[centerIndex] == realYear) {
            fengShuiBo.label = context.getResources().getString(R.string.center_01);
        } else if (fengShuiBo.ratings[centerIndex] == realYear) {
            fengShuiBo.label = context.getResources().getString(R.string.center_10);
        } else {
            fengShuiBo.label = context.getResources().getString(R.string.center_00);
        }

        String elem = fengShuiBo.label;
        // Indexed directly by realYear, so the menWeiList array must have more than realYear
        // entries. A year of 0 reads entry 0.
        String sitDoor = fengShuiBo.context.getResources().getStringArray(R.array.menWeiList)[realYear];
        // Both formatters receive the raw angle, not the snapped sector.
        String angleAddr = fengShuiBo.formatHour(language, angle);
        String angleNum = fengShuiBo.formatDirection(angle);
        int[] starNum = fengShuiBo.scores;
        int[] sittingNum = fengShuiBo.ratings;
        int[] facingNum = fengShuiBo.counts;
        // Index 0 is only filler, because palaces are numbered from 1 to 9.
        String[] starNames = {"", "", "", "", "", "", "", "", "", ""};
        double aux = angle;
        double angleSteps = aux / 15.0d;

        // Uses the same 15-degree snapping as sector. Index 5 is never assigned in any case,
        // so palace 5 always shows an empty name. An out-of-range angle leaves every name empty.
        switch ((int) (Math.round(angleSteps) * 15L)) {
            case 0:
            case 15:
            case 345:
            case 360:
                starNames[1] = context.getResources().getString(R.string.mid_net);
                starNames[2] = context.getResources().getString(R.string.heightStar);
                starNames[3] = context.getResources().getString(R.string.lowerStar);
                starNames[4] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[6] = context.getResources().getString(R.string.indepStar);
                starNames[7] = context.getResources().getString(R.string.leftAssStar);
                starNames[8] = context.getResources().getString(R.string.rightAssStar);
                starNames[9] = context.getResources().getString(R.string.YICHANGStar);
                break;
            case 30:
            case 45:
            case 60:
                starNames[1] = context.getResources().getString(R.string.indepStar);
                starNames[2] = context.getResources().getString(R.string.lowerStar);
                starNames[3] = context.getResources().getString(R.string.heightStar);
                starNames[4] = context.getResources().getString(R.string.leftAssStar);
                starNames[6] = context.getResources().getString(R.string.mid_net);
                starNames[7] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[8] = context.getResources().getString(R.string.YICHANGStar);
                starNames[9] = context.getResources().getString(R.string.rightAssStar);
                break;
            case 75:
            case 90:
            case 105:
                starNames[1] = context.getResources().getString(R.string.lowerStar);
                starNames[2] = context.getResources().getString(R.string.indepStar);
                starNames[3] = context.getResources().getString(R.string.mid_net);
                starNames[4] = context.getResources().getString(R.string.YICHANGStar);
                starNames[6] = context.getResources().getString(R.string.heightStar);
                starNames[7] = context.getResources().getString(R.string.rightAssStar);
                starNames[8] = context.getResources().getString(R.string.leftAssStar);
                starNames[9] = context.getResources().getString(R.string.bg_taoHuaStar);
                break;
            case 120:
            case 135:
            case 150:
                starNames[1] = context.getResources().getString(R.string.leftAssStar);
                starNames[2] = context.getResources().getString(R.string.YICHANGStar);
                starNames[3] = context.getResources().getString(R.string.rightAssStar);
                starNames[4] = context.getResources().getString(R.string.indepStar);
                starNames[6] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[7] = context.getResources().getString(R.string.mid_net);
                starNames[8] = context.getResources().getString(R.string.lowerStar);
                starNames[9] = context.getResources().getString(R.string.heightStar);
                break;
            case 165:
            case 180:
            case 195:
                starNames[1] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[2] = context.getResources().getString(R.string.rightAssStar);
                starNames[3] = context.getResources().getString(R.string.YICHANGStar);
                starNames[4] = context.getResources().getString(R.string.mid_net);
                starNames[6] = context.getResources().getString(R.string.leftAssStar);
                starNames[7] = context.getResources().getString(R.string.indepStar);
                starNames[8] = context.getResources().getString(R.string.heightStar);
                starNames[9] = context.getResources().getString(R.string.lowerStar);
                break;
            case 210:
            case 225:
            case 240:
                starNames[1] = context.getResources().getString(R.string.YICHANGStar);
                starNames[2] = context.getResources().getString(R.string.leftAssStar);
                starNames[3] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[4] = context.getResources().getString(R.string.lowerStar);
                starNames[6] = context.getResources().getString(R.string.rightAssStar);
                starNames[7] = context.getResources().getString(R.string.heightStar);
                starNames[8] = context.getResources().getString(R.string.indepStar);
                starNames[9] = context.getResources().getString(R.string.mid_net);
                break;
            case 255:
            case 270:
            case 285:
                starNames[1] = context.getResources().getString(R.string.rightAssStar);
                starNames[2] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[3] = context.getResources().getString(R.string.leftAssStar);
                starNames[4] = context.getResources().getString(R.string.heightStar);
                starNames[6] = context.getResources().getString(R.string.YICHANGStar);
                starNames[7] = context.getResources().getString(R.string.lowerStar);
                starNames[8] = context.getResources().getString(R.string.mid_net);
                starNames[9] = context.getResources().getString(R.string.indepStar);
                break;
            case 300:
            case 315:
            case 330:
                starNames[1] = context.getResources().getString(R.string.heightStar);
                starNames[2] = context.getResources().getString(R.string.mid_net);
                starNames[3] = context.getResources().getString(R.string.indepStar);
                starNames[4] = context.getResources().getString(R.string.rightAssStar);
                starNames[6] = context.getResources().getString(R.string.lowerStar);
                starNames[7] = context.getResources().getString(R.string.YICHANGStar);
                starNames[8] = context.getResources().getString(R.string.bg_taoHuaStar);
                starNames[9] = context.getResources().getString(R.string.leftAssStar);
                break;
            default:
                break;
        }
        String[] procHouse = starNames;
        // Every palace starts with the non-black color. In each sector group, four palaces are
        // then switched to opaque black.
        int[] procColor = new int[]{-1703918, -1703918, -1703918, -1703918, -1703918, -1703918, -1703918, -1703918, -1703918, -1703918};
        // Palace 5 is black in no group, so it always keeps the starting color, as does the unused
        // index 0.
        switch ((int) (Math.round(angleSteps) * 15L)) {
            case 0:
            case 15:
            case 345:
            case 360:
                procColor[9] = Color.BLACK;
                procColor[7] = Color.BLACK;
                procColor[6] = Color.BLACK;
                procColor[3] = Color.BLACK;
                break;
            case 30:
            case 45:
            case 60:
                procColor[8] = Color.BLACK;
                procColor[4] = Color.BLACK;
                procColor[2] = Color.BLACK;
                procColor[1] = Color.BLACK;
                break;
            case 75:
            case 90:
            case 105:
                procColor[8] = Color.BLACK;
                procColor[4] = Color.BLACK;
                procColor[2] = Color.BLACK;
                procColor[1] = Color.BLACK;
                break;
            case 120:
            case 135:
            case 150:
                procColor[8] = Color.BLACK;
                procColor[4] = Color.BLACK;
                procColor[2] = Color.BLACK;
                procColor[1] = Color.BLACK;
                break;
            case 165:
            case 180:
            case 195:
                procColor[9] = Color.BLACK;
                procColor[7] = Color.BLACK;
                procColor[6] = Color.BLACK;
                procColor[3] = Color.BLACK;
                break;
            case 210:
            case 225:
            case 240:
                procColor[8] = Color.BLACK;
                procColor[4] = Color.BLACK;
                procColor[2] = Color.BLACK;
                procColor[1] = Color.BLACK;
                break;
            case 255:
            case 270:
            case 285:
                procColor[9] = Color.BLACK;
                procColor[7] = Color.BLACK;
                procColor[6] = Color.BLACK;
                procColor[3] = Color.BLACK;
                break;
            case 300:
            case 315:
            case 330:
                procColor[9] = Color.BLACK;
                procColor[7] = Color.BLACK;
                procColor[6] = Color.BLACK;
                procColor[3] = Color.BLACK;
                break;
            default:
                break;
        }
        // The year comes from the device clock, so the yearly rows shown here change when the
        // calendar year changes.
        int localYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
        String[] locStem = {"", "", "", "", "", "", "", "", "", ""};
        String[] stemProps = fengShuiBo.context.getResources().getStringArray(R.array.points);
        // Remainder 0 starts at 2, remainder 1 starts at 1, and any other remainder r starts at 11
        // - r. For example, a year with remainder 8 starts at 3, and remainder 2 starts at 9, so
        // the start always lies in 1..9.
        int yearMod = localYear % 9;
        int locYear;
        if (yearMod == 0) {
            locYear = 2;
        } else if (yearMod == 1) {
            locYear = 1;
        } else {
            locYear = 11 - yearMod;
        }
        // Walks nine consecutive entries of the points array from the start, wrapping 10 to 1. A
        // start of 3 fills palaces 1 to 9 from entries 3 to 9, then entries 1 and 2.
        for (int locCurrent = 1; locCurrent <= 9; locCurrent++) {
            locStem[locCurrent] = stemProps[locYear];
            locYear++;
            if (locYear == 10) {
                locYear = 1;
            }
        }

        String[] cycleYear = new String[]{"", "", "", "", "", "", "", "", "", ""};
        stemProps = fengShuiBo.context.getResources().getStringArray(R.array.earthlyBranches);
        int locCurrent;
        // Recomputes the same start as locYear, because locYear was advanced by the previous loop.
        if (yearMod == 0) {
            locCurrent = 2;
        } else if (yearMod == 1) {
            locCurrent = 1;
        } else {
            locCurrent = 11 - yearMod;
        }
        for (int k = 1; k <= 9; k++) {
            cycleYear[k] = stemProps[locCurrent];
            locCurrent++;
            if (locCurrent == 10) {
                locCurrent = 1;
            }
        }

        // The texts are a resource label followed by a computed value, joined with a space.
        String visitor = getResources().getString(R.string.house_direction);
        String directionText = visitor + " " + angleAddr + " (" + angleNum + ")";
        TextView textView = findViewById(R.id.house_direction);
        textView.setText(directionText);
        String visitStuff = getResources().getString(R.string.sittingDirection);
        String sittingText = visitStuff + " " + sitDoor;
        ((TextView) findViewById(R.id.tv_bigHouseFacingName)).setText(sittingText);
        String luckLabel = getResources().getString(R.string.LUCKDRAGON);
        String resultText = luckLabel + " " + elem;
        ((TextView) findViewById(R.id.tv_analysis_result)).setText(resultText);
        TextView tv_save = findViewById(R.id.tv_save);
        // The address fields are read at click time rather than when the screen is built, so edits
        // made after display are saved.
        tv_save.setOnClickListener(view -> {
            EditText mEtAddress1 = findViewById(R.id.et_address1);
            String address11 = mEtAddress1.getText().toString();
            // An empty field is replaced by a default resource string before saving.
            if (address11 != null && address11.length() == 0) {
                address11 = getString(R.string.default_address1);
            }
            EditText mEtAddress2 = findViewById(R.id.et_address2);
            String address21 = mEtAddress2.getText().toString();
            if (address21 != null) {
                if (address21.length() == 0) {
                    address21 = getString(R.string.default_address2);
                }
            }
            FengShuiBO m = fengShuiBo;
            String e = m.label;
            m = fengShuiBo;
            // Builds the same direction text as the header but leaves out the label prefix. It is
            // stored as "sitdoor" only when a new row is created.
            String f = m.formatHour(language, angle) + " (" + m.formatDirection(angle) + ")";
            // Any value other than "create" takes the update path.
            if (!saveMode.equals("create")) {
                String[] whereArgs = {String.valueOf(buildingId)};
                DbAdapter dbAdapter = this.dbAdapter;
                SQLiteDatabase database = dbAdapter.dbHelper.getDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("addr1", address11);
                contentValues.put("addr2", address21);
                contentValues.put("lastmodified", new Timestamp(new Date().getTime()).toString());
                // The update changes only the two addresses and the timestamp of the row whose _id
                // equals buildingId. The angle, year and result columns keep their stored values.
                database.update("list", contentValues, "_id=?", whereArgs);
                dbAdapter.dbHelper.close();
            } else {
                int banyuanValue = fengShuiBo.sector;
                DbAdapter dbAdapter = this.dbAdapter;
                SQLiteDatabase database = dbAdapter.dbHelper.getDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("addr1", address11);
                contentValues.put("addr2", address21);
                // The stored angle is the snapped sector, while the stored year is the raw field,
                // not realYear.
                contentValues.put("angle", Integer.valueOf(banyuanValue));
                contentValues.put("year", Integer.valueOf(year));
                contentValues.put("result9", e);
                contentValues.put("sitdoor", f);
                contentValues.put("position", 0);
                contentValues.put("lastmodified", new Timestamp(new Date().getTime()).toString());
                StringBuilder sb = new StringBuilder("Inserted row ID: ");
                // insert returns the new row ID, or -1 on failure, and that value is only logged.
                sb.append(database.insert("list", null, contentValues));
                Log.d("MyCursorAdapter", sb.toString());
                dbAdapter.dbHelper.close();
            }
            Intent intent = new Intent(getApplicationContext(), ShowRecords.class);
            intent.putExtra("resultCode", 88);
            // Only a source of 1 opens ShowRecords. Every other source returns the intent to the
            // caller as the RESULT_OK payload.
            if (fromSource == 1) {
                resultLauncher.launch(intent);
            } else {
                setResult(Activity.RESULT_OK, intent);
            }

            // Runs on both paths, so this screen closes right after saving.
            finish();
        });

        View button = findViewById(R.id.towardsCCW);
        // The towardsCCW view acts as a back control.
        button.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_period).setOnClickListener(v -> showTip(AnalysisResultAct.this, 1));
        findViewById(R.id.iv_sitting_tip).setOnClickListener(v -> showTip(AnalysisResultAct.this, 0));
        findViewById(R.id.iv_analysis_tip).setOnClickListener(v -> showTip(AnalysisResultAct.this, 2));
        String yearPosLabel = getResources().getString(R.string.currentYearPos);
        TextView tvCurrentYearPos = findViewById(R.id.tv_center);
        String yearPosText = yearPosLabel + " (" + localYear + "):";
        tvCurrentYearPos.setText(yearPosText);
        saveMode = "";
        // Create mode is chosen only when both addresses are null. If just one is null, the screen
        // is in update mode and the fields are pre-filled.
        if (address1 == null && address2 == null) {
            saveMode = "create";
        } else {
            saveMode = "update";
            ((EditText) findViewById(R.id.et_address1)).setText(address1);
            ((EditText) findViewById(R.id.et_address2)).setText(address2);
        }

        // Position i in each ID array is palace i + 1, so every per-palace array is read from
        // index 1 to 9.
        int[] starNameIds = {R.id.tv_star_name_1, R.id.tv_star_name_2, R.id.tv_star_name_3,
                R.id.tv_star_name_4, R.id.tv_star_name_5, R.id.tv_star_name_6,
                R.id.tv_star_name_7, R.id.tv_star_name_8, R.id.tv_star_name_9};
        int[] periodStarIds = {R.id.tv_period_star_1, R.id.tv_period_star_2, R.id.tv_period_star_3,
                R.id.tv_period_star_4, R.id.tv_period_star_5, R.id.tv_period_star_6,
                R.id.tv_period_star_7, R.id.tv_period_star_8, R.id.tv_period_star_9};
        int[] sittingStarIds = {R.id.tv_sitting_star_1, R.id.tv_sitting_star_2, R.id.tv_sitting_star_3,
                R.id.tv_sitting_star_4, R.id.tv_sitting_star_5, R.id.tv_sitting_star_6,
                R.id.tv_sitting_star_7, R.id.tv_sitting_star_8, R.id.tv_sitting_star_9};
        int[] facingStarIds = {R.id.tv_facing_star_1, R.id.tv_facing_star_2, R.id.tv_facing_star_3,
                R.id.tv_facing_star_4, R.id.tv_facing_star_5, R.id.tv_facing_star_6,
                R.id.tv_facing_star_7, R.id.tv_facing_star_8, R.id.tv_facing_star_9};
        int[] yearBranchIds = {R.id.tv_year_branch_1, R.id.tv_year_branch_2, R.id.tv_year_branch_3,
                R.id.tv_year_branch_4, R.id.tv_year_branch_5, R.id.tv_year_branch_6,
                R.id.tv_year_branch_7, R.id.tv_year_branch_8, R.id.tv_year_branch_9};
        int[] yearPointIds = {R.id.tv_year_point_1, R.id.tv_year_point_2, R.id.tv_year_point_3,
                R.id.tv_year_point_4, R.id.tv_year_point_5, R.id.tv_year_point_6,
                R.id.tv_year_point_7, R.id.tv_year_point_8, R.id.tv_year_point_9};
        String[] periodStarNames = getResources().getStringArray(R.array.periodStarNames);
        for (int i = 0; i <= 8; i++) {
            int palace = i + 1;
            ((TextView) findViewById(periodStarIds[i])).setText(periodStarNames[starNum[palace]]);
            ((TextView) findViewById(sittingStarIds[i])).setText(Integer.toString(sittingNum[palace]));
            ((TextView) findViewById(facingStarIds[i])).setText(Integer.toString(facingNum[palace]));
            ((TextView) findViewById(yearBranchIds[i])).setText(cycleYear[palace]);
            ((TextView) findViewById(yearPointIds[i])).setText(locStem[palace]);
            TextView starNameView = findViewById(starNameIds[i]);
            starNameView.setText(procHouse[palace]);
            starNameView.setTextColor(procColor[palace]);
        }

        // Direction markers, indexed by eighth of the circle starting at north
        int[] markIds1 = {R.id.tv_mark1_n, R.id.tv_mark1_ne, R.id.tv_mark1_e, R.id.tv_mark1_se,
                R.id.tv_mark1_s, R.id.tv_mark1_sw, R.id.tv_mark1_w, R.id.tv_mark1_nw};
        int[] markIds2 = {R.id.tv_mark2_n, R.id.tv_mark2_ne, R.id.tv_mark2_e, R.id.tv_mark2_se,
                R.id.tv_mark2_s, R.id.tv_mark2_sw, R.id.tv_mark2_w, R.id.tv_mark2_nw};
        int[] markIds3 = {R.id.tv_mark3_n, R.id.tv_mark3_ne, R.id.tv_mark3_e, R.id.tv_mark3_se,
                R.id.tv_mark3_s, R.id.tv_mark3_sw, R.id.tv_mark3_w, R.id.tv_mark3_nw};
        // Uses the raw angle rather than the sector, rounded to eighths of the circle.
        double oppositeValue = angle < 180 ? angle + 180 : angle - 180;
        long oppositeRound = Math.round(oppositeValue / 45.0d);
        // A rounded value of 8 folds back to 0 (north). For example, angle 100 gives an opposite
        // of 280, which is 6.22 eighths, so the sit mark goes at index 6 and the face mark at
        // 100/45 = 2.22, index 2. Angle 350 gives sit index 4 and a face value of 7.78, which
        // rounds to 8 and becomes 0.
        int sitIndex = (int) (oppositeRound == 8L ? 0L : oppositeRound);
        long facingRound = Math.round(aux / 45.0d);
        int faceIndex = (int) (facingRound == 8L ? 0L : facingRound);
        TextView markView1 = findViewById(markIds1[sitIndex]);
        // If the sit and face indexes were ever equal, the later text would
        // overwrite the earlier one in the same view.
        markView1.setVisibility(View.VISIBLE);
        markView1.setText("(" + getResources().getString(R.string.sit_mark) + ")");
        TextView markView2 = findViewById(markIds1[faceIndex]);
        markView2.setVisibility(View.VISIBLE);
        markView2.setText("(" + getResources().getString(R.string.face_mark) + ")");
        TextView markView3 = findViewById(markIds2[sitIndex]);
        markView3.setVisibility(View.VISIBLE);
        markView3.setText("(" + getResources().getString(R.string.sit_mark) + ")");
        TextView markView4 = findViewById(markIds2[faceIndex]);
        markView4.setVisibility(View.VISIBLE);
        markView4.setText("(" + getResources().getString(R.string.face_mark) + ")");
        TextView markView5 = findViewById(markIds3[sitIndex]);
        markView5.setVisibility(View.VISIBLE);
        markView5.setText("(" + getResources().getString(R.string.sit_mark) + ")");
        TextView markView6 = findViewById(markIds3[faceIndex]);
        markView6.setVisibility(View.VISIBLE);
        markView6.setText("(" + getResources().getString(R.string.face_mark) + ")");
        // A buildingId of 0, meaning the extra was missing, selects the saveDiscard label. Any
        // other ID selects saveUpdate.
        if (buildingId == 0L) {
            tv_save.setText(R.string.saveDiscard);
        } else {
            tv_save.setText(R.string.saveUpdate);
        }
    }
}
