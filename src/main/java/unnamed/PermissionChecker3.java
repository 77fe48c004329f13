/*
 * Probes whether the microphone and a camera can actually be used by opening them briefly.
 * checkRecordPermission starts a 44.1 kHz mono 16-bit recording, reads one buffer and maps the
 * outcome to STATUS_OK, STATUS_BUSY or STATUS_ERROR; canOpenCamera opens a camera and writes its
 * parameters back.
 */
package unnamed;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class PermissionChecker3 {

    public static final int STATUS_BUSY = -1;
    public static final int STATUS_ERROR = -2;
    public static final int STATUS_OK = 1;

    /**
     * 检查是否有录音权限
     * @return 录音机当前状态 取值：
     *     STATUS_OK : 表示录音机可用；
     *     STATUS_BUSY  : 表示录音机被占用或者不可用；
     *     STATUS_ERROR : 表示录音机不可使用;
     */
    public static int checkRecordPermission() {
        int frenquency = 44100;    //采样频率
        int channel = AudioFormat.CHANNEL_IN_MONO;   //录制通道  单通道
        int sampBit = AudioFormat.ENCODING_PCM_16BIT; //录制精度 16bit
        int bufferSize = AudioRecord.getMinBufferSize(frenquency, channel, sampBit);
        int audioSource = MediaRecorder.AudioSource.DEFAULT;
        // The record buffer is a hundred times the minimum size; the read buffer holds bufferSize
        // shorts, which is twice the minimum in bytes.
        AudioRecord record = new AudioRecord(audioSource, frenquency, channel, sampBit, bufferSize * 100);
        short[] buffer = new short[bufferSize];
        try {
            record.startRecording();
        } catch (Exception ex) {
            record.release();
            return STATUS_ERROR;
        }
        // Starting without an exception is not enough: a state other than recording after start is
        // reported as STATUS_BUSY.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING){
            record.stop();
            record.release();
            Log.d("CheckAudioPermission", "录音机被占用");
            return STATUS_BUSY;
        }else{
            int bufferReadResult  = record.read(buffer, 0, buffer.length);
            // A read of zero samples or a negative error code counts as STATUS_ERROR.
            if( bufferReadResult <= 0){
                record.stop();
                record.release();
                Log.d("CheckAudioPermission", "录音的结果为空");
                return STATUS_ERROR;
            }
        }
        // Every return after the record is created stops or releases it, so the microphone is
        // freed on each outcome.
        record.stop();
        record.release();
        return STATUS_OK;
    }

    /**
     * Synchronized so two checks through this class never hold a camera at once; finally releases
     * the camera whether open or setParameters fails.
     */
    public static synchronized boolean canOpenCamera(int cameraId) {
        boolean canOpen = false;
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            // Writing back its own parameters makes a camera that opens but cannot be configured
            // count as unavailable.
            camera.setParameters(camera.getParameters());
            canOpen = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return canOpen;
    }
}
