/*
 * Activity that passes permission request results on to the PermissionDispatcher singleton, after
 * the superclass has handled them.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PermissionHostActivity extends SecureActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
