package com.melromex.phonemanager.parent.network.response;

import java.util.List;

/**
 * Page of agent sub-accounts ({current,pages,size,total,records}). Databean is also sent as the
 * JSON body when an account is added or changed, so password fields are only set for that.
 */
public class AccountListResp {

    private int current;
    private int pages;
    private int size;
    private int total;
    private List<Databean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<Databean> getRecords() {
        return records;
    }

    public static class Databean {
        private int userId;
        private String username;
        private String realname;
        private String phone;
        private int isAdmin;
        private int isOpen;
        private String createTime;
        private String updateTime;
        private String password;
        private String confirmPassword;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }
    }
}
