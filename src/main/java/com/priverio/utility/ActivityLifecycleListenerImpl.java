/*
 * Fans out activity lifecycle, permission and navigation callbacks to registered listeners, while
 * itself being such a listener so it can be plugged in wherever one is expected. Each callback
 * walks the current listeners in registration order and forwards the same arguments unchanged; an
 * exception from one listener stops delivery to those after it. Listeners are held in a concurrent
 * queue, so registration and dispatch may run on different threads and a listener may add or
 * remove listeners while a callback is being delivered.
 */
package com.priverio.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.priverio.core.ActivityLifecycleListener;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ActivityLifecycleListenerImpl
  implements ActivityLifecycleCore, ActivityLifecycleListener
{
  /**
   * ConcurrentLinkedQueue iterators are weakly consistent: they never throw
   * ConcurrentModificationException, and a listener added or removed mid-dispatch may or may not
   * receive the current callback.
   */
  private Queue<ActivityLifecycleListener> mListeners = new ConcurrentLinkedQueue<>();
  
  @Override
  public void addListener(ActivityLifecycleListener listener)
  {
    // Presence is tested with equals, so a listener already in the queue is not added a second
    // time.
    if (!mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }
  
  @Override
  public void checkSelfPermission(Activity activity, String permission)
  {
    // The same loop is used by every dispatch method below: no copy of the queue and no catch, so
    // a throwing listener ends delivery for that callback.
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().checkSelfPermission(activity, permission);
    }
  }
  
  @Override
  public void finish(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().finish(activity);
    }
  }
  
  @Override
  public void onCreate(Activity activity, @Nullable Bundle bundle)
  {
    // bundle is nullable and passed on as is, so each listener must handle null.
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onCreate(activity, bundle);
    }
  }
  
  @Override
  public void onCreateThumbnail(Activity activity, Bitmap bitmap, Canvas canvas)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onCreateThumbnail(activity, bitmap, canvas);
    }
  }
  
  @Override
  public void onDestroy(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onDestroy(activity);
    }
  }
  
  @Override
  public void onPause(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onPause(activity);
    }
  }
  
  @Override
  public void onRequestPermissions(Activity activity, String[] permissions, int requestCode)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      // The permissions array is handed to each listener without copying, so a listener that
      // changes it affects the listeners after it.
      iterator.next().onRequestPermissions(activity, permissions, requestCode);
    }
  }
  
  @Override
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      // Both arrays are shared across listeners in the same way, with grantResults matching
      // permissions by index.
      iterator.next().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
  }
  
  @Override
  public void onResume(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onResume(activity);
    }
  }
  
  @Override
  public void onRestart(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onRestart(activity);
    }
  }
  
  @Override
  public void onStart(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onStart(activity);
    }
  }
  
  @Override
  public void onStop(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onStop(activity);
    }
  }
  
  @Override
  public void onUserInteraction(Activity activity)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().onUserInteraction(activity);
    }
  }
  
  @Override
  public void removeListener(ActivityLifecycleListener listener)
  {
    // remove also matches by equals and deletes only the first match; a listener that is absent is
    // ignored.
    if (mListeners.contains(listener)) {
      mListeners.remove(listener);
    }
  }
  
  @Override
  public void startActivity(Activity activity, Intent intent)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().startActivity(activity, intent);
    }
  }
  
  @Override
  public void startActivity(Activity activity, Intent intent, @Nullable Bundle bundle)
  {
    // bundle may be null and is forwarded unchanged to each listener.
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().startActivity(activity, intent, bundle);
    }
  }
  
  @Override
  public void startActivityForResult(Activity activity, Intent intent, int requestCode)
  {
    Iterator<ActivityLifecycleListener> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      // requestCode is passed through as given, so every listener sees the code the caller chose.
      iterator.next().startActivityForResult(activity, intent, requestCode);
    }
  }
}
