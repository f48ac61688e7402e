package com.prilavia.activity;

import com.prilavia.R;
import com.prilavia.restApi.WebService;

/**
 * Form for a new legal notice of the signed-in user, in the chosen edition: the obituary form with
 * its own title, posting to add_legal_notices.
 */
public class AddLegalNoticesActivity extends AddObituaryActivity {

    public AddLegalNoticesActivity() {
        titleId = R.string.Add_Legal_Notice;
        addUrl = WebService.add_legal_notices;
    }
}
