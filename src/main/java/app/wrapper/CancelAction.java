/*
 * Bundles many unrelated callback roles in one class: each constructor stores a type code and a
 * matching target object, and every method casts target to the one kind it needs. The methods over
 * an array of sources combine per-source positions by taking minimums, and keep advancing sources
 * until none makes progress. The stream method copies an InputStream into a file with a buffer
 * borrowed from the k2.b_2 target. The Task callbacks either read a registration Bundle or cancel
 * a scheduled future.
 */
package app.wrapper;

import kotlin.Lazy;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import x8.e0_2;
import x8.f0_2;

public class CancelAction implements h2.a_2, v2.b_2, com.google.android.exoplayer2.source.s_2, Continuation, OnCompleteListener, wa.a_2, MediaViewListener
{

    public CancelAction(int count, long duration, TimeUnit unit)
    {
        // Wraps the arguments in a new zd.d_2 built with yd.d_2.h, so this instance ends up on the
        // type 15 path of the zd.d_2 constructor.
        this(new zd.d_2(yd.d_2.h, count, duration, unit));
    }

    public CancelAction(com.google.firebase.messaging.b_2 target)
    {
        this.type = 9;
        this.target = target;
    }

    public CancelAction(ScheduledFuture target)
    {
        this.type = 11;
        this.target = target;
    }

    public CancelAction(f0_2.a_2 target)
    {
        this.type = 10;
        this.target = target;
    }

    public CancelAction(ub.a_2 target)
    {
        this.type = 14;
        this.target = target;
    }

    public CancelAction(db.f_2 target)
    {
        this.type = 13;
        this.target = target;
    }

    public CancelAction(k2.b_2 target)
    {
        this.type = 4;
        this.target = target;
    }

    public CancelAction(Context target)
    {
        this.type = 16;
        this.target = target;
    }

    public CancelAction(com.google.android.exoplayer2.source.s_2[] target)
    {
        this.type = 7;
        this.target = target;
    }

    public CancelAction(zd.d_2 target)
    {
        this.type = 15;
        this.target = target;
    }

    public CancelAction(Resources target)
    {
        this.type = 5;
        this.target = target;
    }

    /**
     * Only codes 1, 6, 8 and 15 get a specific container; any other code, including ones the typed
     * constructors use, gets an empty ArrayDeque.
     */
    public CancelAction(int type)
    {
        this.type = type;
        if (type == 1)
        {
            target = new HashMap<>();
        }
        else if (type == 6)
        {
            target = new ArrayList<>();
        }
        else if (type == 8)
        {
            target = new SparseArray<>();
        }
        else if (type == 15)
        {
            // Matches the three-argument constructor with fixed values of 5 and 5 minutes.
            target = new zd.d_2(yd.d_2.h, 5, 5L, TimeUnit.MINUTES);
        }
        else
        {
            target = new ArrayDeque<>();
        }
    }

    public CancelAction(Field target)
    {
        this.type = 12;
        this.target = target;
    }

    @Override
    public long a()
    {

        // Takes the smallest a() among the sources, skipping Long.MIN_VALUE. If every source
        // reports MIN_VALUE or the array is empty, the MAX_VALUE sentinel is turned back into
        // MIN_VALUE. Example: 300, MIN_VALUE and 200 give 200.
        com.google.android.exoplayer2.source.s_2[] sources = (com.google.android.exoplayer2.source.s_2[]) target;
        long bufferedPositionUs = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.s_2 loadControl : sources)
        {
            long bufferedDurationUs = loadControl.a();
            if (bufferedDurationUs != Long.MIN_VALUE)
            {
                bufferedPositionUs = Math.min(bufferedPositionUs, bufferedDurationUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;

    }

    @Override
    public boolean b(long playbackPositionUs)
    {

        boolean sourceFinished = false;
        boolean madeProgress;
        // Repeats whole passes while any source's b returns true, because one source advancing can
        // change the overall minimum and make others eligible. The loop stops at once when a()
        // reports MIN_VALUE.
        do
        {
            long sourceBufferedPositionUs = a();
            if (sourceBufferedPositionUs == Long.MIN_VALUE)
            {
                break;
            }
            com.google.android.exoplayer2.source.s_2[] sources = (com.google.android.exoplayer2.source.s_2[]) target;
            madeProgress = false;
            for (com.google.android.exoplayer2.source.s_2 loadControl : sources)
            {
                long loadControlNextLoadPositionUs = loadControl.a();
                // A source is advanced if it sits at the current minimum or at or before
                // playbackPositionUs; a MIN_VALUE source is excluded by the second test. Example:
                // minimum 200 and position 250 with sources at 200, 240 and 400 advance only the
                // first two.
                boolean isNextLoad = loadControlNextLoadPositionUs == sourceBufferedPositionUs
                        || loadControlNextLoadPositionUs != Long.MIN_VALUE && loadControlNextLoadPositionUs <= playbackPositionUs;
                if (isNextLoad)
                {
                    madeProgress |= loadControl.b(playbackPositionUs);
                }
            }
            // The result is true if any pass made progress, even though the last pass, which ends
            // the loop, made none.
            sourceFinished |= madeProgress;
        } while (madeProgress);
        return sourceFinished;

    }

    @Override
    public boolean c()
    {

        // Returns true as soon as one source reports c(); an empty array gives false.
        com.google.android.exoplayer2.source.s_2[] sources = (com.google.android.exoplayer2.source.s_2[]) target;
        for (com.google.android.exoplayer2.source.s_2 loadControl : sources)
        {
            if (loadControl.c())
            {
                return true;
            }
        }
        return false;

    }

    @Override
    public long d()
    {

        com.google.android.exoplayer2.source.s_2[] sources = (com.google.android.exoplayer2.source.s_2[]) target;
        // Same minimum-with-sentinel rule as a(), but over each source's d().
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.s_2 loadControl : sources)
        {
            long loadControlNextLoadPositionUs = loadControl.d();
            if (loadControlNextLoadPositionUs != Long.MIN_VALUE)
            {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loadControlNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;

    }

    @Override
    public void e(long positionUs)
    {

        com.google.android.exoplayer2.source.s_2[] sources = (com.google.android.exoplayer2.source.s_2[]) target;
        // Forwards the position to every source in array order.
        for (com.google.android.exoplayer2.source.s_2 loadControl : sources)
        {
            loadControl.e(positionUs);
        }

    }

    /**
     * Passes a kind 2 event built by db.a_2.b to the db.f_2 target, then returns an empty array.
     */
    @Override
    public String[] g()
    {
        ((db.f_2) target).a(db.a_2.b(2, null, null, 1));
        return new String[0];
    }

    @Override
    public boolean h(Object data, File file, h2.d_2 options)
    {
        // The buffer of 64 * 1024 = 65536 bytes comes from the k2.b_2 target, and the finally
        // block hands it back through d whether or not the copy succeeds. data must be an
        // InputStream, and this method does not close it.
        byte[] buf = ((k2.b_2) target).e(64 * 1024, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try
        {
            os = new FileOutputStream(file);
            int read;
            while ((read = ((InputStream) data).read(buf)) != -1)
            {
                os.write(buf, 0, read);
            }
            os.close();
            // success becomes true only after every byte is written and the first close returns.
            // Any IOException leaves it false and is logged only when the StreamEncoder tag allows
            // DEBUG.
            success = true;
        }
        catch (IOException e)
        {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG))
            {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        }
        finally
        {
            if (os != null)
            {
                // Exceptions from this close are dropped so the buffer is still returned.
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                }
            }
            ((k2.b_2) target).d(buf);
        }
        return success;
    }

    /**
     * Passes the error container's text to the db.f_2 target as a kind 0 event.
     */
    @Override
    public void i(a9.i_2 errorContainer)
    {
        ((db.f_2) target).a(db.a_2.b(0, errorContainer.toString(), null, 1));
    }

    /**
     * Sends two events for the same class names in a fixed order, kind 3 then kind 1, and returns
     * an empty array.
     */
    @Override
    public String[] k(String[] classesToLoad)
    {
        ((db.f_2) target).a(db.a_2.b(3, null, classesToLoad, 0));
        ((db.f_2) target).a(db.a_2.b(1, null, classesToLoad, 1));
        return new String[0];
    }

    @Override
    public void o(String[] classesToLoad)
    {
    }

    @Override
    public j2.k_2<BitmapDrawable> t(j2.k_2<Bitmap> resource, h2.d_2 options)
    {
        // Uses target as Resources, so only the type 5 constructor fits this method.
        return q2.d_2.b((android.content.res.Resources) target, resource);
    }

    @Override
    public void onComplete(Task task)
    {
        // Type 10 completes the f0_2.a_2 request. Every other type is treated as holding a
        // ScheduledFuture and cancels it without interrupting, so only the type 10 and type 11
        // constructors fit this callback.
        switch (type)
        {

        case 10:

            f0_2.a_2 request = (f0_2.a_2) target;
            int ignored = e0_2.c;
            request.a();
            return;

        default:

            ((ScheduledFuture) target).cancel(false);
            return;

        }
    }

    @Override
    public Object then(Task task) throws IOException
    {
        Bundle resp;
        String token;
        String err;
        StringBuilder sb;
        Throwable t;
        // getResult rethrows a task failure of type IOException directly.
        resp = (Bundle) task.getResult(java.io.IOException.class);
        if (resp != null)
        {
            // Keys are checked in a fixed order (registration_id, then unregistered, then error),
            // and the first non-null value wins.
            token = resp.getString("registration_id");
            if (token != null)
            {
                return token;
            }
            token = resp.getString("unregistered");
            if (token != null)
            {
                return token;
            }
            err = resp.getString("error");
            // "RST" is mapped to the message INSTANCE_ID_RESET; any other error string becomes the
            // exception message itself.
            if ("RST".equals(err))
            {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (err != null)
            {
                throw new IOException(err);
            }
            sb = new StringBuilder();
            sb.append(resp.toString());
            t = new Throwable();
            Log.w("FirebaseMessaging", "Unexpected response: "
                    .concat(sb.toString()), t);
        }
        // Reached both for a null Bundle and, after a warning with a stack trace, for a Bundle
        // with none of the three keys.
        throw new IOException("SERVICE_NOT_AVAILABLE");

    }

    @Override
    public void onPlay(MediaView mediaView)
    {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float v)
    {
    }

    @Override
    public void onPause(MediaView mediaView)
    {
    }

    @Override
    public void onComplete(MediaView mediaView)
    {
        // Destroys the view before notifying the ub.a_2 target; the null check lets an instance
        // built with a null target still release the view.
        mediaView.destroy();
        if ((ub.a_2) target != null)
        {
            ((ub.a_2) target).b();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView)
    {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView)
    {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView)
    {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView)
    {
    }

    // selects which role this instance plays; target holds the matching state
    public int type;
    /**
     * Set once by a constructor; its runtime class must match what the called method casts it to,
     * or a ClassCastException follows.
     */
    public Object target;

}
