/*
 * A single name and value option pair inside one IJKPlayerInfo category list.
 */
package com.welsalio.app.api.pojo.video;

import java.io.Serializable;

public class IJKPlayerOption implements Serializable {

        public String name;
        public String value;
}
