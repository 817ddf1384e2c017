/*
 * Collects a problem description and a proposed solution and submits them with
 * ApiService.submitFeedback. Both fields are trimmed and must be non-empty. The request uses code
 * 110, and IdeaFeedbackHandler receives the reply through handler. Back and cancel both close the
 * screen without sending anything.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;

public class IdeaFeedbackActivity extends BaseActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Both inputs are typed as TextView, which is enough for the getText reads in onClick.
     */
    TextView problemEdit;
    TextView solutionText;
    private Handler handler = new IdeaFeedbackHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cannel_button:
                finish();
                break;
            case R.id.tv_confirm_button:
                String problem = problemEdit.getText().toString().trim();
                String solution = solutionText.getText().toString().trim();
                // The problem field is checked first, so when both are empty only the problem
                // toast appears.
                if (!TextUtils.isEmpty(problem)) {
                    if (!TextUtils.isEmpty(solution)) {
                        ApiService.submitFeedback(IdeaFeedbackActivity.this, problem, solution, handler, 110, true);
                    } else Toast.makeText(IdeaFeedbackActivity.this, "解决方案不能为空", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(IdeaFeedbackActivity.this, "问题描述不能为空", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_feekback);
        titleText = (TextView) findViewById(R.id.textView_content);
        problemEdit = (TextView) findViewById(R.id.et_problem_description);
        solutionText = (TextView) findViewById(R.id.et_solution);
        cancelButton = (TextView) findViewById(R.id.tv_cannel_button);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_button);
        backButton = (TextView) findViewById(R.id.tv_back);
        titleText.setText("建议反馈");
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}
