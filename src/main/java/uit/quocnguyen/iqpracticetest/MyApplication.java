/*
 * Application subclass that only runs the default Android startup.
 */
package uit.quocnguyen.iqpracticetest;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
