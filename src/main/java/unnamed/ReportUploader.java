/*
 * Sends queued report URLs as HTTP GET requests on one background thread, one at a time in enqueue
 * order. The worker polls the shared queue and sleeps a second whenever the queue is empty or
 * sending is paused. It only logs the response code, so callers get no result. start10 launches
 * the worker, setPaused suspends sending while keeping queued URLs, and stop ends the loop, waits
 * for the thread and drops what is still queued.
 */
package unnamed;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;

public class ReportUploader {
    public LinkedBlockingQueue<String> urlQueue = null;
    public volatile boolean running = false;
    public volatile boolean paused = false;
    public Thread mThread = null;

    /**
     * Created lazily by getInstance without synchronization.
     */
    public static ReportUploader instance;
    public ReportUploader() {
        urlQueue = new LinkedBlockingQueue<String>();
    }

    public static ReportUploader getInstance(){
        if ( null == instance ){
            instance = new ReportUploader();
        }

        return instance;
    }

    public void start10()
    {
        // A repeated call while running returns at once, so one start10 and stop cycle starts a
        // single worker.
        if( running )
            return;

        running = true;
        mThread = new Thread( new Runnable() {
            @Override
            public void run()
            {
                Log.d("ReportState", "进入_信息上报线程, id: "+Thread.currentThread().getId());
                while ( running )
                {
                    // With a one-second sleep, a URL enqueued during the wait can sit up to a
                    // second, and stop can block about that long.
                    if(urlQueue.isEmpty() || paused){
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        continue;
                    }

                    String url = urlQueue.poll();
                    HttpURLConnection connection = null;
                    try {
                        // Each request gets one-second connect and read timeouts. On failure the
                        // exception is printed and the URL is dropped, not requeued.
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(1000);
                        connection.setReadTimeout(1000);
                        int code = connection.getResponseCode();
                        Log.d("REPORTMSG", "Url: " + url + "  return code: " + code);
                        if (code == HttpURLConnection.HTTP_OK ) {

                        }else {
                            Log.i("Code", "Response Code: " + connection.getResponseCode());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (connection != null)
                            connection.disconnect();
                    }
                }
            }
        } );

        mThread.start();
    }

    public void enqueue(String reportURL){
        urlQueue.offer(reportURL);

    }

    public void setPaused(boolean pause)
    {
        paused = pause;
    }

    /**
     * join waits for the current request or sleep to finish; URLs still queued after that are
     * discarded.
     */
    public void stop() {
        running = false;
        try {
            if (mThread != null)
                mThread.join();
            mThread = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if( null!=urlQueue )
        {
            urlQueue.clear();
        }
    }
}
