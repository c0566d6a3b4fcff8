/*
 * Acts as a pass-through activity. When it is the task root, it starts MainActivity in a new task
 * with its own extras copied over. In every case it then finishes itself.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalrarel.sbs.ui.features.main.MainActivity

class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The !! throws if the launching intent carried no extras.
            intent.putExtras(getIntent().extras!!)
            startActivity(intent)
        }

        finish()
    }
}
