/*
 * Static helpers for toasts, click debouncing, date and duration formatting, file-name and
 * file-move operations, a date-limited counter kept in SPUtil, and density-based size conversions.
 * The only static state is lastClickTime, which isFastDoubleClick reads and updates on every call.
 * isDuringSpecificTime compares today's date with the install date that saveInstallData writes
 * into the same SPUtil.
 */
package com.cyvanor.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class Utils {

    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;

    public static boolean isPopVerify() {
        return false;
    }

    /**
     * 处理频繁点击的工具类
     */
    private static long lastClickTime;

    /**
     * Returns true when called within 800 ms of the last accepted click. A rejected call does not
     * move lastClickTime, so the window always counts from the last accepted click. A zero or
     * negative difference (same millisecond, or the clock set back) counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 格式化时间
     *
     * @param dateTime 日期格式，如 "yyyy-MM-dd HH:mm"
     * @param date     毫秒时间戳
     * @return 格式化后的时间字符串
     */
    public static String transferLongToDate(String dateTime, Long date) {
        //传入的是毫秒，同java定义的时间格式
        SimpleDateFormat sDateFormat = new SimpleDateFormat(dateTime);
        // The pattern is parsed by SimpleDateFormat in the default locale and time zone. An
        // invalid pattern throws IllegalArgumentException, and a null date fails when it is
        // unboxed.
        return sDateFormat.format(new Date(date));
    }

    /**
     * 显示toast
     *
     * @param mContext context
     * @param text     内容
     */
    public static void popLongShow(Context mContext, String text) {
        // Creates the toast with empty text and then sets the real text before showing it for the
        // long duration.
        Toast tst = Toast.makeText(mContext, "", Toast.LENGTH_LONG);

        //调用setText() 方法
        tst.setText(text);
        tst.show();
    }

    /**
     * 显示toast
     */
    public static void popShortShow(Context mContext, String text) {
        Toast tst = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);

        //调用setText() 方法
        tst.setText(text);
        tst.show();
    }

    /**
     * @description 是否在指定的一段时间之内
     */
    public static boolean isDuringSpecificTime(SPUtil spUtil, String pID) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // Each day range has equal bounds, so each clause matches exactly one day, and only two
        // calendar days of one year pass this check.
        if (2021 == year && ((1 == month && day >= 28 && day <= 28) ||
                (2 == month && day >= 1 && day <= 1))) {//must remember: month is from 0 -- 11, so february needs add 1.
            // The date check passes only while SPUtil still reports that the install date needs
            // saving, or when the saved install date equals today.
            if (spUtil.isNeedSaveInstallDate() || (spUtil.getInstallYear() == year && spUtil.getInstallMonth() == month && spUtil.getInstallDay() == day)) {
                if (pID.equals("splash")) {
                    int rsplashCount = spUtil.getRsplashCount();
                    // Each id has its own stored counter: "splash" passes at most 16 times and
                    // "bottom_banner" at most 80 times, and each pass increments the count. Any
                    // other pID returns false.
                    if (rsplashCount < 16) {
                        spUtil.setRsplashCount(++rsplashCount);
                        return true;
                    }
                } else if (pID.equals("bottom_banner")) {
                    int count = spUtil.getCount();
                    if (count < 80) {
                        spUtil.setCount(++count);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @description 保存安装日期
     */
    public static void saveInstallData(SPUtil spUtil) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        spUtil.setInstallYear(year);
        spUtil.setInstallMonth(month);
        spUtil.setInstallDay(day);
    }

    /**
     * 带着.和后缀的文件名
     */
    public static String getFileNameWithSuffix(String path) {
        // Returns "" for a null or empty path and for a path with no '/', so a bare "a.txt" yields
        // "" and "/x/y/a.txt" yields "a.txt".
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf("/");
        if (index == -1) {
            return "";
        }
        return path.substring(index + 1);
    }

    /**
     * 不带后缀的文件名
     *
     * @param path 路径
     * @return 不带后缀的文件名
     */
    public static String getFileNameWithNoSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Uses the same '/' rules as getFileNameWithSuffix, then cuts at the last dot:
        // "/x/a.tar.gz" gives "a.tar" and "/x/readme" gives "readme".
        int index = path.lastIndexOf("/");
        if (index == -1) {
            return "";
        }
        String pathName = path.substring(index + 1);
        int indexLast = pathName.lastIndexOf(".");
        return indexLast == -1 ? pathName : pathName.substring(0, indexLast);
    }

    /**
     * 重命名文件夹下的文件
     *
     * @param path      重命名文件路径
     * @param oldName   原来的文件名
     * @param newName   新的文件名
     */
    public static boolean renameFile(String path, String oldName, String newName) {
        // The directory and the names are joined by plain concatenation, so path must end with a
        // separator; the result is whatever renameTo reports.
        File newFile = new File(path + oldName);
        return newFile.renameTo(new File(path + newName));
    }

    /**
     * 移动文件
     *
     * @param file    待移动的文件
     * @param newPath 目标路径
     */
    public static void moveFile(File file, String newPath, String newFileName) {
        if (file != null) {
            File newFile = new File(newPath + newFileName);
            // The result of renameTo is discarded, so a failed move is not reported to the caller.
            file.renameTo(newFile);
        }
    }

    /**
     * 恢复文件路径，将/sdcard开头的路径转换为/storage/emulated/0
     */
    public static String restorePath(String path) {
        if (path.startsWith("/sdcard")) {
            // String.replace swaps every occurrence of "/sdcard", not only the leading one.
            return path.replace("/sdcard", "/storage/emulated/0");
        }
        return path;
    }

    /**
     * 格式化时间,将秒数转换为 时:分:秒 格式
     *
     * @param time     秒数
     * @param diffHour 如果不到小时 是否要 03:09格式
     */
    public static String formatTime(int time, boolean diffHour) {
        // Example: 3785 s gives "01:03:05"; 185 s with diffHour true gives "03:05". Hours above 99
        // keep all their digits.
        int hour = time / 3600;
        String sHour = hour > 9 ? hour + "" : "0" + hour;
        time %= 3600;
        int minute = time / 60;
        String sMinute = minute > 9 ? minute + "" : "0" + minute;
        time %= 60;
        int second = time;
        String sSecond = second > 9 ? second + "" : "0" + second;

        if (diffHour && hour == 0) {
            return sMinute + ":" + sSecond;
        } else {
            return sHour + ":" + sMinute + ":" + sSecond;
        }
    }

    /**
     * 判断当前系统版本是否不低于 API 23
     */
    public static boolean targetVerDayu23() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 截取字符串
     */
    public static float getSpeedFromString(String speed) {
        // Parses only the first three characters, so "1.5x" gives 1.5. A string shorter than three
        // characters throws StringIndexOutOfBoundsException, and a non-numeric prefix throws
        // NumberFormatException.
        return Float.parseFloat(speed.substring(0, 3));
    }

    /**
     * 按最后修改时间比较文件的比较器
     */
    public static class ComparatorByLastModified implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Sorts oldest first. The sign of the long difference is mapped to -1, 0 or 1 instead
            // of being cast to int, so large differences cannot overflow.
            long diff = file1.lastModified() - file2.lastModified();
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                //如果 if 中修改为 返回-1 同时此处修改为返回 1  排序就会是递减  
                return -1;
            }
        }
    }
    /**把dip转换为int(px)
     */
    public static int dip2px(Context context, float dpValue) 
    {
      final float scale = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
      // + 0.5, which is 28.
      return (int) (dpValue * scale + 0.5f);
    }
    
    /**
     * 获取屏幕的宽度dp
     */
    public static int getScreenWidthDp(Context context){
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();		
		float density = dm.density; 
		// Pixel width divided by density, truncated toward zero.
		return (int) (dm.widthPixels / density);
    }
    
    /**
     * 获取屏幕的实际高度dp
     */
    public static int getScreenHeightDp(Context context){
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();		
		float density = dm.density; 
		return (int) (dm.heightPixels / density);
    }
    
    /**
     * 获取splash Logo的尺寸dp
     */
    public static int getSplashLogoDp(Context context){
    	int size = 300;
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();		
		float density = dm.density;
		// 300 × 168 / 400 is 126, which is then divided by density, so a density of 3 gives 42.
		return (int) (size * 168f / 400f / density);
    }
}
