/*
 * Shows a yes/no confirmation screen whose message, title and button labels all come from Intent
 * extras, and reports the choice to the caller as RESULT_OK or RESULT_CANCELED. The yes button,
 * the no button and the back key each set the result before finishing, so a caller using
 * startActivityForResult receives the choice.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import zsz.com.comonlib.R;

public class ConfirmActivity extends Activity{
	private Button btnOK;
	private Button btnCancel;
	private EditText edtMsg;
	
	private String strMsg;
	private String strTitle;
	private String strYes;
	private String strNo;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*隐藏窗口标题栏*/  
        super.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.confirm);
		// Absent extras come back as null, which leaves the message and button labels blank.
		strMsg = getIntent().getStringExtra("msg");
		strTitle = getIntent().getStringExtra("title");
		strYes = getIntent().getStringExtra("yes");
		strNo = getIntent().getStringExtra("no");
		
		btnOK = (Button)this.findViewById(R.id.btnOk);
		btnCancel = (Button)this.findViewById(R.id.btnCancel);
		edtMsg = (EditText)this.findViewById(R.id.edtMsg);
		btnOK.setText(strYes);
		btnCancel.setText(strNo);
		edtMsg.setText(strMsg);
		btnOK.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ConfirmActivity.this.setResult(Activity.RESULT_OK);
				ConfirmActivity.this.finish();
			}			
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ConfirmActivity.this.setResult(Activity.RESULT_CANCELED);
				ConfirmActivity.this.finish();
			}			
		});	
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The title is applied again on each resume, after the window has been set up.
		getWindow().setTitle(strTitle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(Activity.RESULT_CANCELED);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
