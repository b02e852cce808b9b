// Stand-in for the host game's activity that MineActivity runs on: a plain Activity, no game engine.
package com.mojang.minecraftpe;

import android.app.Activity;

public class MainActivity extends Activity {
}
