package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class ShowStep1ClickListener implements View.OnClickListener {
    final VinRegenerateCallback callback;

    ShowStep1ClickListener(VinRegenerateCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
      // Passes 5 to backToStep1, the action set after a successful VIN regenerate.
      VehicleCheckPage.backToStep1(callback.listener.outer, 5);
    }
}
