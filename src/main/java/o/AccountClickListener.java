package o;

import android.view.View;

import com.prirero.android.domain.db.dto.DBAccount;

public final class AccountClickListener implements View.OnClickListener {
  private LogFilePersistenceStrategy strategy;
  private View view;
  private DBAccount account;

  public AccountClickListener(LogFilePersistenceStrategy strategy, View view, DBAccount account) {
    this.strategy = strategy;
    this.view = view;
    this.account = account;
  }

  @Override
  public final void onClick(View view) {
    LogFilePersistenceStrategy.handleAccountClick(strategy, this.view, account);
  }
}
