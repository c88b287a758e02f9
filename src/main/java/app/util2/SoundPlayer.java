package app.util2;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.zalviro.cloudapp.base.FutureApplication;

import com.orhanobut.logger.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoundPlayer {

    /**
     * Shared pool of up to 10 streams for playSound.
     */
    public static SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

    private static final Map<Integer, Integer> SAMPLE_IDS = new ConcurrentHashMap<>();

    private static SoundPool lastOnLoadPool;

    public static void playSound(int soundID) {

        try {
            Integer loaded = SAMPLE_IDS.get(soundID);
            if (loaded != null) {
                soundPool.play(loaded, 2, 2, 0, 0, 1);
                return;
            }
            int MUSIC = soundPool.load(FutureApplication.getAppContext(), soundID, 0);
            SAMPLE_IDS.put(soundID, MUSIC);
            // A resource is loaded once; later calls play its kept sample id. Each load replaces
            // the pool's load listener, which plays the sample that has just finished loading.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(sampleId, 2, 2, 0, 0, 1));
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    public static void playSoundOnLoad(int res) {


        Logger.d(Thread.currentThread() + "");
        // A new single-stream pool is built on every call, and the previous call's pool is
        // released.
        SoundPool pool = null;
        // 初始化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            pool = builder.build();
        } else {
            pool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        if (lastOnLoadPool != null) {
            lastOnLoadPool.release();
        }
        lastOnLoadPool = pool;


        // 加载一个资源
        pool.load(FutureApplication.getAppContext(),
                res, 1);

        // 声音资源加载监听
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
                // 第一个参数是 声音ID 第二个第三个参数代表左右声道，
                //最后一个参数为播放比率
                soundpool.play(1, 1, 1, 0, 0, 1);

            }
        });
    }
}
