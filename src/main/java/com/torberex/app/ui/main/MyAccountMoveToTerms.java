package com.torberex.app.ui.main;

import d.aa;
import d.f.b.i;
import d.f.b.w;
import d.j.e_2;
import d.n;

/**
 * Function reference to {@code MyAccount::moveToTerms}.
 */
@n(a = {1, 1, 16}, b = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
final class MyAccountMoveToTerms extends i implements d.f.a.a_2 {
    MyAccountMoveToTerms(MyAccount myAccount) {
        super(0, myAccount);
    }

    @Override
    public final String getName() {
        return "moveToTerms";
    }

    @Override
    public final e_2 getOwner() {
        return w.a(MyAccount.class);
    }

    @Override
    public final String getSignature() {
        return "moveToTerms()V";
    }

    @Override
    public Object invoke() {
        moveToTerms();
        return aa.a;
    }

    public final void moveToTerms() {
        MyAccount.accessMoveToTerms((MyAccount) this.receiver);
    }
}
