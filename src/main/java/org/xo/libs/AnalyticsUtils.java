/*
 * Sends game analytics through the Umeng SDKs. Init stores the context and configures the SDK with
 * the channel from NativeUtils. The level calls then forward to the game agent, and the event
 * calls forward to MobclickAgent. Init must run before Statistics or LevelAnalytics, because both
 * pass the stored context.
 */
package org.xo.libs;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.qd.utils.NativeUtils;

public class AnalyticsUtils{
    static Context act ;

    public static void Init(Context arg_act){
        act=arg_act;
        UMConfigure.init(act, "YOUR_UMENG_APPKEY", NativeUtils.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMGameAgent.init(act);
    }

    public static void startLevel(String levelID){
        UMGameAgent.startLevel(levelID);
    }

    public static void finishLevel(String levelID){
        UMGameAgent.finishLevel(levelID);
    }

    public static void failLevel(String levelID){
        UMGameAgent.failLevel(levelID);
    }

    public static void Statistics(String key){ //key should exist in umeng analytics pannel
        MobclickAgent.onEvent(act,key);
    }

    /**
     * A flag is added only when it equals exactly 1, and then always with the value "1". For
     * example, Hints=1 and answer=2 sends {tip=1}. If no flag is 1, the event is still sent, with
     * an empty map.
     */
    public static void LevelAnalytics(String key,int Hints,int answer,int powerPoint,int bulbPoint){
        Map<String, String> map = new HashMap<String, String>();
        if(Hints==1){
            map.put("tip",Integer.toString(Hints));
        }
        if(answer==1){
            map.put("answer",Integer.toString(answer));
        }
        if(powerPoint==1){
            map.put("stamina",Integer.toString(powerPoint));
        }
        if(bulbPoint==1){
            map.put("bulb",Integer.toString(bulbPoint));
        }
        MobclickAgent.onEvent(act,key,map);
        Log.e("TAGG",map.toString());
    }

}
