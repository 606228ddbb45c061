package com.oblarel.NewCloudApp.utility;

// 下拉刷新监听：页面在子类里重新加载，加载完成后由页面调用 refreshFinish
public class MyListener implements PullToRefreshLayout.OnRefreshListener {

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
	}
}
