/*
 * Each run gets a value p from a static method of r applied to owner.e and folds it into owner.e
 * through e.b(p). It may pass owner.a a BDLocation copied from owner.c with e's coordinates, then
 * always reposts owner.m on owner.l after 450 ms.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

/**
 * Periodically advances the owner's current position and reports it to the
 * owner's listener, then reschedules itself.
 */
class s implements Runnable {
    final r owner;

    s(r owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        r.b p = r.access$2500(this.owner, this.owner.e);
        if (p != null && this.owner.a != null) {
            this.owner.e = this.owner.e.b(p);

            long currentTime = System.currentTimeMillis();
            // Reports only if p.b(2.0E-6d) is false and more than owner.b ms have passed since
            // owner.j.
            if (!p.b(2.0E-6d) && currentTime - this.owner.j > this.owner.b) {
                BDLocation locData = new BDLocation(this.owner.c);
                locData.setLatitude(this.owner.e.a);
                locData.setLongitude(this.owner.e.b);
                this.owner.a.a(locData);
                this.owner.j = currentTime;
            }

        }

        this.owner.l.postDelayed(this.owner.m, 450);
    }
}
