/*
 * Extends the AndroidX FileProvider and adds no behavior of its own.
 */
package com.dorridex.update.config;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider{
}
