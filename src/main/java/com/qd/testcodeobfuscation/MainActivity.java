/*
 * Shows the activity_main layout and, on each tap of the bt_ok button, copies that button's own
 * label into the tv_test text view. Both views are looked up once in onCreate and kept in public
 * fields for the click listener.
 */
package com.qd.testcodeobfuscation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviro.cloudapp.R;

public class MainActivity extends AppCompatActivity {

    public Button button;
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        button = findViewById(R.id.bt_ok);
        textView = findViewById(R.id.tv_test);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(button.getText());
            }
        });
    }
}
