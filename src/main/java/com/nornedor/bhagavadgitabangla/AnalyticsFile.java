package com.nornedor.bhagavadgitabangla;

import android.app.Application;

/**
 * Application subclass with no members, so it behaves exactly like the base Application.
 */
public class AnalyticsFile extends Application {
}
