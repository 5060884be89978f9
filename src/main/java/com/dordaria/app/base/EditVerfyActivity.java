/*
 * Creates a Saripaar Validator in onCreate with this activity as listener, so subclasses that
 * annotate fields and call validator.validate() reach onValidationSucceeded, empty here, or see
 * the first error's message as a short toast.
 */
package com.dordaria.app.base;

import android.os.Bundle;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

public class EditVerfyActivity extends BaseActivity implements Validator.ValidationListener {
    public Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown, so three failing fields produce one toast.
        Iterator<ValidationError> iterator = errors.iterator();
        if (iterator.hasNext()) {
            ValidationError error = iterator.next();
            error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display the first error message
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

}
